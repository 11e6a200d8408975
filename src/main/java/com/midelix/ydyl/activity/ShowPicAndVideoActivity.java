/*
 * Full-screen pager for browsing the pictures and videos held in the shared Constans.Mlist, with
 * save and forward actions. initData copies only the type 1 (picture) and type 2 (video) entries
 * into listEntity. It then finds the page that matches the image_path or video_path intent extra
 * and gives the pager an adapter that builds a PhotoView or a video player for each page. The
 * "more" button opens a bottom popup. Its save item downloads the visible picture through
 * DownloadUtil or copies the cached video into save_dir, and its forward item starts a person
 * picker with the visible item's path. Playback is stopped through JZVideoPlayer.releaseAllVideos
 * on page change, on forward and in onPause.
 */
package com.midelix.ydyl.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.HistoryPicAndVideoEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.DownloadUtil;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.utils.FileUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 图片和视频查看
 */
public class ShowPicAndVideoActivity extends BaseActivity implements DownloadUtil.OnDownloadListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.back_imageview)
    ImageView back_imageview;
    @BindView(R.id.more)
    TextView save_pic_video;
    /**
     * Only the type 1 and type 2 entries of Constans.Mlist, in their original order. current,
     * every adapter position and viewPager.getCurrentItem() are indexes into this list, not into
     * Mlist.
     */
    ArrayList<HistoryPicAndVideoEntity> listEntity = new ArrayList<HistoryPicAndVideoEntity>();
    /**
     * Index in listEntity of the page opened first, set by judePosition in initData. The adapter
     * reads it to auto-play only that page's video. It stays -1 if initData skips its branch.
     */
    int current = -1;
    /**
     * imageView and video_player_msg hold the page most recently built by the adapter. The pager
     * builds neighbours ahead of time, so they need not belong to the visible page.
     */
    PhotoView imageView;
    JZVideoPlayerStandard video_player_msg;
    View mView;
    Bitmap bitmap;
    String localFilePathThum = "";
    String localFilePath = "";
    String locaFilepic = "";
    String image_path = "";//有的传原路径，初始化图片位置时候需要
    String video_path = "";
    private IosPopupWindow iosPopupWindow;
    private View popContentView;
    TextView pop_save, m_zf, pop_cancel;
    private ProgressDialog pd;
    String fileName = "";
    /**
     * Save target for both pictures and videos under external storage. copyFile adds another "/"
     * before the file name.
     */
    String save_dir = Environment.getExternalStorageDirectory() + "/jyyd/DownLoadVideoAndPic/";
    /**
     * Assigned the same list object as Constans.Mlist, unfiltered.
     */
    ArrayList<HistoryPicAndVideoEntity> picAndVideoLists;

    @Override
    protected void initData() {
        // The popup content is inflated once here. initListener dereferences pop_save, m_zf and
        // pop_cancel, which are only assigned in this method.
        iosPopupWindow = new IosPopupWindow(this, this);
        popContentView = LayoutInflater.from(this).inflate(R.layout.ios_popcontent, null);
        pop_save = popContentView.findViewById(R.id.m_sava);
        m_zf = popContentView.findViewById(R.id.m_zf);
        pop_cancel = popContentView.findViewById(R.id.m_cancel);
        if (getIntent() != null) {
            picAndVideoLists = Constans.Mlist;
            // Entries of any other type are dropped, so indexes can differ between the lists. For
            // example, with Mlist types [1, 3, 2] the video is at index 2 in Mlist but at index 1
            // in listEntity.
            for (int i = 0; i < picAndVideoLists.size(); i++) {//去掉没有图片和视频文件的内容
                if (picAndVideoLists.get(i).getType() == 1 || picAndVideoLists.get(i).getType() == 2) {
                    listEntity.add(picAndVideoLists.get(i));
                }
            }
            image_path = getIntent().getStringExtra("image_path");
            video_path = getIntent().getStringExtra("video_path");
            // The index is computed after filtering so that it refers to listEntity.
            // setCurrentItem then opens the pager directly on the tapped item.
            current = judePosition(video_path, image_path);
            viewPager.setAdapter(MyPicAndVideoAdapter);
            viewPager.setCurrentItem(current);
        }

    }

    /**
     * 判断当前点击的为哪个文件在list中的位置
     */
    public int judePosition(String video_path, String image_path) {
        // Falls back to 0 when nothing matches, so an unknown path opens the first page. With
        // duplicate matches the last one wins, because the loop keeps overwriting position.
        int position = 0;
        // A non-empty video_path takes precedence, and image_path is compared only when no video
        // path was passed. Videos are matched by their cache file path, pictures by the raw getPic
        // value.
        if (!TextUtils.isEmpty(video_path)) {
            for (int i = 0; i < listEntity.size(); i++) {
                if (listEntity.get(i).getType() == 2 && FileUtil.getCacheFilePath(listEntity.get(i).getVideo_path()).equals(video_path)) {
                    position = i;
                }

            }
        } else {
            for (int i = 0; i < listEntity.size(); i++) {
                if (listEntity.get(i).getType() == 1 && listEntity.get(i).getPic().equals(image_path)) {
                    position = i;
                }
            }
        }

        return position;
    }

    /**
     * 视频播放页
     */
    PagerAdapter MyPicAndVideoAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return listEntity == null ? 0 : listEntity.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // is enough here.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Called when a page leaves the pager's offscreen window. The page is built again from
            // scratch if the user returns to it.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Type 1 becomes a zoomable PhotoView and type 2 an inflated video player layout. No
            // view is reused between pages.
            if (listEntity.get(position).getType() == 1) {
                imageView = new PhotoView(mContext);
                // Tapping a picture closes the whole viewer.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SwitchActivityManager.exitActivity(ShowPicAndVideoActivity.this);
                    }
                });
                // Loads getPic into the view, with failpic as the fallback image.
                AppUtils.loadBitmap(mContext, R.mipmap.failpic, listEntity.get(position).getPic(), imageView);
                container.addView(imageView);
            } else if (listEntity.get(position).getType() == 2) {
                mView = LayoutInflater.from(mContext).inflate(R.layout.show_video_item, null);//传进来就有本地文件地址
                video_player_msg = mView.findViewById(R.id.video_player_msg);
                // Glide loads the thumbnail from the same cached file that setUp plays, which is
                // derived from getVideo_path.
                Glide.with(mContext).load(FileUtil.getCacheFilePath(listEntity.get(position).getVideo_path())).into(video_player_msg.thumbImageView);
                video_player_msg.setUp(FileUtil.getCacheFilePath(listEntity.get(position).getVideo_path()), 0, "");
                // Auto-plays only while building the page at current, so neighbours built ahead
                // stay idle. This also fires whenever the pager rebuilds that page after
                // destroying it.
                if (listEntity.get(current).getType() == 2 && position == current) {//View是缓存的view为了防止 图片过来时自动显示最后一个视频
                    video_player_msg.startButton.performClick();
                }
                container.addView(mView);
            }
            // Returns the view added above, which isViewFromObject then compares against.
            if (listEntity.get(position).getType() == 1) {
                return imageView;
            } else {
                return mView;
            }

        }

    };


    /**
     * 保存
     */
    public void savePhoto() {
        // The dialog is created lazily and shared with showProgressDialog. Whichever method runs
        // first decides whether the outside-touch cancel is disabled.
        if (pd == null) {
            pd = new ProgressDialog(mContext);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Uses the visible page rather than current, so a save follows the user's swipes.
        if (listEntity.get(viewPager.getCurrentItem()).getType() == 1) {//为图片
            // Pictures are downloaded from getPic into save_dir with tag 1. onDownloadSuccess
            // later closes the spinner and asks the media scanner to index the file.
            DownloadUtil.getInstance().download(1, listEntity.get(viewPager.getCurrentItem()).getPic(), save_dir, this);
            pd.setMessage("保存中");
            pd.show();
        } else {//视频
            // Videos are not downloaded. The cached file named after the message's video uuid is
            // copied instead, with no spinner shown.
            fileName = listEntity.get(viewPager.getCurrentItem()).getMessage().getVideoInfo().getUuid();
            copyFile(FileUtil.getCacheFilePath(fileName), save_dir);
        }
    }

    /**
     * 将缓存中的视频复制到保存目录
     */
    public void copyFile(String path, String dir) {
        try {
            File file = new File(path);
            // A missing source file skips the copy silently, with no toast.
            if (file.exists()) {
                InputStream is = new FileInputStream(path);
                // The output is named by the current time in milliseconds plus ".mp4", not by the
                // source file name.
                String filename = dir + "/" + System.currentTimeMillis() + ".mp4";
                FileOutputStream fs = new FileOutputStream(filename);
                byte[] buffer = new byte[1444];
                int bytesum = 0;
                int byteread = 0; // 读取的字节数
                // Copies in fixed-size chunks until read returns -1. bytesum only tracks the
                // running size for the log line.
                while ((byteread = is.read(buffer)) != -1) {
                    bytesum += byteread; // 字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                is.close();
                fs.close();
                toast("已保存到：" + filename);
                // The scan broadcast makes the new file visible to gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filename)));
                sendBroadcast(intent);
            }
        } catch (Exception e) {
            toast("保存失败");
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();//收起框
            }
        });
        m_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();//收起框
                JZVideoPlayer.releaseAllVideos();//并关闭播放
                // Pictures are forwarded by their getPic value with mode "3". Videos are forwarded
                // with mode "4", their duration and their local cache path, passed twice.
                if (listEntity.get(viewPager.getCurrentItem()).getType() == 1) {//为图片
                    SwitchActivityManager.startChoosePersonActivity((Activity) mContext, "3", listEntity.get(viewPager.getCurrentItem()).getPic());
                } else if (listEntity.get(viewPager.getCurrentItem()).getType() == 2) {//转发当前地址：本地地址，
                    int position = viewPager.getCurrentItem();
                    String localPath = FileUtil.getCacheFilePath(listEntity.get(position).getVideo_path());
                    SwitchActivityManager.startChoosePersonActivity((Activity) mContext, "4", listEntity.get(position).getDuration(), localPath, localPath);
                }
            }
        });
        pop_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();//收起框
                // When requestStorage returns false, savePhoto is reached instead through
                // onRequestPermissionsResult under the same code 1005, if the permission is
                // granted.
                if (AppUtils.requestStorage(ShowPicAndVideoActivity.this, 1005)) {
                    savePhoto();
                }
            }
        });
        save_pic_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iosPopupWindow != null) {
                    // The save label is set after the popup shows, according to the visible page's
                    // type.
                    iosPopupWindow.showPop(popContentView, viewPager);//弹出框
                    if (listEntity.get(viewPager.getCurrentItem()).getType() == 1) {//为图片
                        pop_save.setText("保存图片");
                    } else {
                        pop_save.setText("保存视频");//保存视频
                    }
                }
            }
        });
        back_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.exitActivity(ShowPicAndVideoActivity.this);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stops any playback on each page switch, so a video left behind does not keep
                // playing.
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.showpicand_video_activity_adapter;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // Returns no presenter; this screen works only on the passed-in list and local files.
        return null;
    }


    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showProgressDialog() {
        if (pd == null) {
            pd = new ProgressDialog(mContext);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCanceledOnTouchOutside(false);
        }
        // Uses the same shared dialog as savePhoto, with the forwarding message.
        pd.setMessage("转发中");
        pd.show();
    }

    public void hideProgressDialog() {
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 收起底部框
     */
    public void hidePop() {
        // Does nothing when the popup is absent or already dismissed.
        if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1005 is the storage request from the save item: a grant retries savePhoto and a
        // denial does nothing. Code 1006 is accepted and ignored.
        switch (requestCode) {
            case 1006:
                break;
            case 1005:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    savePhoto();
                }
                break;
        }
    }

    @Override
    public void onDownloadSuccess(String urlPath, File file) {
        // Only the picture branch of savePhoto uses DownloadUtil, so this runs for picture saves.
        // It closes the spinner and has the media scanner index the downloaded file.
        toast("保存成功");
        if (pd != null) {
            pd.cancel();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
    }

    @Override
    public void onDownloading(int progress) {

    }

    @Override
    public void onDownloadFailed() {

    }
}
