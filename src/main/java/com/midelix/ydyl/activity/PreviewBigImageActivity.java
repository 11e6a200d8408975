/*
 * Full-screen pager that previews the pictures and videos of one chat history and lets the user
 * forward or save the current item. initData reads the uid and msg_long extras and asks
 * TxImHistoryRecordManager for the media list. Its success callback fills mListEntity on the UI
 * thread, then attaches the adapter and jumps to the manager's current position. Saving goes
 * through a permission check: pictures are downloaded by DownloadUtil with this activity as
 * listener, and videos are copied from the IM cache into save_dir. The paths share mListEntity,
 * the fileName field and a single ProgressDialog.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.model.TxImHistoryRecordManager;
import com.midelix.ydyl.txim.utils.FileUtil;
import com.luck.picture.lib.photoview.PhotoView;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.TIMVideoElem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PreviewBigImageActivity extends BaseActivity implements
        DownloadUtil.OnDownloadListener {
    private static final String TAG = "ShowBigImage";
    /**
     * Set to the current picture's image message just before the forward flow starts; being
     * static, it outlives this activity.
     */
    public static TIMMessage timMessage;
    @BindView(R.id.more)
    TextView more_btn;
    @BindView(R.id.more_image)
    ImageView more_image;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.close)
    ImageView close;
    Bitmap bitmap;
    Uri uri;
    PhotoView imageView;
    View res;
    TextView m_zf;
    TxImHistoryRecordManager txImHistoryRecordManager;
    int current = -1;
    /**
     * Second list from the history callback, kept only to hand over through Constans.Mlist when
     * more_image opens the history screen.
     */
    ArrayList<HistoryPicAndVideoEntity> listEntityinfo = new ArrayList<>();
    /**
     * Pager items: type 1 is a picture shown from getPic(), and type 2 is a video whose message is
     * read as a TIMVideoElem.
     */
    ArrayList<HistoryPicAndVideoEntity> mListEntity = new ArrayList<>();
    JZVideoPlayerStandard video_player_msg;
    TIMConversation timConversation;
    /**
     * Target directory for saved videos; copyFile appends the file name directly, so the trailing
     * slash is needed.
     */
    String save_dir= Environment.getExternalStorageDirectory()+"/jyyd/DownLoadVideoAndPic/";
    String localFilePathThum="";
    String localFilePath="";
    String locaFilepic="";
    PagerAdapter picAndVideoAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return mListEntity == null ? 0 : mListEntity.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return arg0 == arg1;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public Object instantiateItem(ViewGroup container, final int position) {
            // Builds the page by item type: pictures become a zoomable PhotoView that closes the
            // screen on tap, and videos inflate show_video_item with a player.
            if (mListEntity.get(position).getType() == 1) {
                imageView = new PhotoView(mContext);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchActivityManager.exitActivity(PreviewBigImageActivity.this);
                    }
                });
                AppUtils.loadBitmap(mContext, R.mipmap.failpic, mListEntity.get(position).getPic(), imageView);
                container.addView(imageView);

            } else if (mListEntity.get(position).getType() == 2) {
                res = LayoutInflater.from(mContext).inflate(R.layout.show_video_item, null);
                video_player_msg = (JZVideoPlayerStandard) res.findViewById(R.id.video_player_msg);
                // getVideo stores this position's video uuid in fileName and fetches the file if
                // it is not cached, so the thumbnail and player source below both use that cache
                // path.
                getVideo(position);
                Glide.with(mContext).load(FileUtil.getCacheFilePath(fileName)).into(video_player_msg.thumbImageView);
                video_player_msg.setUp(FileUtil.getCacheFilePath(fileName), 0, "");
                container.addView(res);

            }
            // The fields imageView and res hold the view just built, so the one matching the type
            // is returned and later handed to isViewFromObject and destroyItem.
            return mListEntity.get(position).getType() == 1 ? imageView : res;

        }

    };
    private OutputStream out;
    private ProgressDialog pd;
    private IosPopupWindow iosPopupWindow;
    private View popContentView;
    private TextView pop_save;
    private TextView pop_cancel;
    /**
     * Message id read from the intent (default 0) and passed with uid to the history manager.
     */
    long msg_long=0;
    String uid="";

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        AppUtils.fullScreen(PreviewBigImageActivity.this);
        if (getIntent() != null) {
            uid =getIntent().getStringExtra("uid");
            msg_long = getIntent().getLongExtra("msg_long",0);
            txImHistoryRecordManager = new TxImHistoryRecordManager(uid,msg_long);
            getHistoryPicAndVideo();
        }
        more_image.setOnClickListener(this);
        more_btn.setOnClickListener(this);
        // One popup built from ios_popcontent holds save, forward (m_zf) and cancel; the more
        // button shows it anchored to the pager.
        iosPopupWindow = new IosPopupWindow(this, this);
        popContentView = LayoutInflater.from(PreviewBigImageActivity.this).inflate(R.layout.ios_popcontent, null);

        pop_save = (TextView) popContentView.findViewById(R.id.m_sava);
        m_zf = (TextView) popContentView.findViewById(R.id.m_zf);
        pop_cancel = (TextView) popContentView.findViewById(R.id.m_cancel);
        m_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
                // Stops any playing video before leaving for the forward screen.
                JZVideoPlayer.releaseAllVideos();
                if (mListEntity.get(viewPager.getCurrentItem()).getType() == 1) {
                    timMessage = mListEntity.get(viewPager.getCurrentItem()).getTimImage();
                    // Picture forwarding uses mode "3" and passes the picture URL; the image
                    // message itself is left in the static timMessage.
                    SwitchActivityManager.startChoosePersonActivity((Activity) mContext, "3", mListEntity.get(viewPager.getCurrentItem()).getPic());
                } else if (mListEntity.get(viewPager.getCurrentItem()).getType() == 2) {
                    int currentItem = viewPager.getCurrentItem();
                    // Videos are forwarded from the local cache file named by the video path; mode
                    // "4" also carries the duration, and the cache path fills both of the last two
                    // arguments.
                    String cacheFilePath = FileUtil.getCacheFilePath(mListEntity.get(currentItem).getVideo_path());
                    SwitchActivityManager.startChoosePersonActivity((Activity) mContext, "4", mListEntity.get(currentItem).getDuration(), cacheFilePath, cacheFilePath);
                }
            }
        });
        pop_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
                // A false result means permissions were just requested; savePhoto then runs from
                // onRequestPermissionsResult under code 1005 once they are granted.
                if (requestVideoPermission(PreviewBigImageActivity.this, 1005))
                    savePhoto();
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(PreviewBigImageActivity.this);
            }
        });
    }
    public void getHistoryPicAndVideo() {
        // The request is issued before the callback is registered, and results reach the pager
        // only through the TimHistoryValue listener set next.
        txImHistoryRecordManager.getHistoryPicAndVideoEntities();
        txImHistoryRecordManager.setTimHistoryValue(new TxImHistoryRecordManager.TimHistoryValue() {
            @Override
            public void onSuccess(final ArrayList<HistoryPicAndVideoEntity> picAndVideoList,final ArrayList<HistoryPicAndVideoEntity> informationList) {
                 // The callback may arrive off the main thread, so the list updates and adapter
                 // attach are posted to the UI thread. The adapter is set only after the lists are
                 // filled, so getCount sees the loaded items.
                 runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listEntityinfo.addAll(informationList);
                        mListEntity.addAll(picAndVideoList);
                        viewPager.setAdapter(picAndVideoAdapter);
                        // Opens on the entry the manager reports as current; for example, index 3
                        // shows the fourth loaded item first.
                        viewPager.setCurrentItem(txImHistoryRecordManager.getCurrentPictureLocation());
                    }
                });
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
    public void showProgressDialog() {
        // The dialog is created once and reused; savePhoto creates it the same way if it does not
        // exist yet.
        if (pd == null) {
            pd = new ProgressDialog(mContext);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCanceledOnTouchOutside(false);
        }
        pd.setMessage("转发中");
        pd.show();
    }
    public void hideProgressDialog() {
        if (pd != null) {
            pd.dismiss();
        }
    }

    /**
     * uuid of the last video looked up; it is written by getVideo and savePhoto and read when
     * building pages and after the 1009 permission result.
     */
    String fileName = "";

    public void getVideo(int pos) {
        // Only valid for type 2 entries, since the message is cast to TIMVideoElem.
        final TIMVideoElem video = (TIMVideoElem) mListEntity.get(pos).getMessage();
        fileName = video.getVideoInfo().getUuid();
        // Downloads into the cache path only when no cached copy exists; download failures are
        // only logged.
        if (!FileUtil.isCacheFileExist(fileName)) {
            video.getVideoInfo().getVideo(FileUtil.getCacheFilePath(fileName), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    Log.e(TAG, "get video failed. code: " + i + " errmsg: " + s);
                }

                @Override
                public void onSuccess() {
                    setVideoEvent(fileName, mContext);
                }
            });
        } else {
            setVideoEvent(fileName, mContext);
        }
    }

    private void setVideoEvent(String fileName, Context context) {
        String file = FileUtil.getCacheFilePath(fileName);
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "onPageSelected  position== " + position);
                // Stops playback on every page change, so a video on a page left behind does not
                // keep playing.
                JZVideoPlayer.releaseAllVideos();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pre_image_activity;
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.more_image:
                // Hands the information list to the history screen through a static field, then
                // starts that screen and closes this one.
                Constans.Mlist = listEntityinfo;
                SwitchActivityManager.startHistoricalpictureActivity(mContext);
                SwitchActivityManager.exitSplash(PreviewBigImageActivity.this);
                break;
            case R.id.more:
                // Does nothing while the list is still empty, so getCurrentItem indexes a loaded
                // entry.
                if (iosPopupWindow != null && !mListEntity.isEmpty()) {
                    iosPopupWindow.showPop(popContentView, viewPager);
                    // The save label follows the current item's type: the picture text for type 1
                    // and the video text otherwise.
                    if (mListEntity.get(viewPager.getCurrentItem()).getType() == 1) {
                        pop_save.setText("保存图片");
                    } else {
                        pop_save.setText("保存视频");
                    }
                }
                break;

        }
    }

    public void hidePop() {
        if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }
    }

    @Override
    public void onDownloadSuccess(String absolutePath, File finalFile) {
        toast("保存成功");
        if(pd!=null)
            pd.cancel();

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(finalFile);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    @Override
    public void onDownloading(int progress) {
    }

    @Override
    public void onDownloadFailed() {
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1005:
                // 1005 comes from the save button and reruns savePhoto; 1009 comes from
                // savePhoto's video branch and copies the cached video named by fileName.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    savePhoto();
                }
                break;
            case 1006:
                break;
            case 1009:
                // Both requested permissions, record audio and write storage, must be granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    copyFile(FileUtil.getCacheFilePath(fileName),save_dir);
                }
                break;
        }
    }

    //    调用图库
    public void openPhoto() {
        OpenPhotoAlbum.getPickFromGallery(this);
    }

    public void savePhoto() {
        if (pd == null ) {
            pd = new ProgressDialog(mContext);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Pictures are downloaded from their URL into save_dir, with the progress dialog shown
        // until onDownloadSuccess; videos are copied from the IM cache instead.
        if (mListEntity.get(viewPager.getCurrentItem()).getType() == 1) {
            DownloadUtil.getInstance().download(1, mListEntity.get(viewPager.getCurrentItem()).getPic(), save_dir, this);
            pd.setMessage("保存中");
            pd.show();
        } else {
            fileName = mListEntity.get(viewPager.getCurrentItem()).getMessage().getVideoInfo().getUuid();
            // If permission is still missing, the copy waits for the 1009 result, which reads the
            // fileName set just above.
            if (requestVideoPermission(PreviewBigImageActivity.this, 1009))
                copyFile(FileUtil.getCacheFilePath(fileName),save_dir);
        }
    }

    /**
     * 复制单个文件，保存为目标目录下以当前时间命名的 .mp4 文件
     * @param oldPath String 原文件路径
     * @param newPath String 目标目录
     */
    public   void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            // When the source file does not exist, nothing is copied and no message is shown.
            if (oldfile.exists()) {     //文件存在时
                InputStream inStream = new FileInputStream(oldPath);     //读入原文件
                // The target name is the directory plus the current time in milliseconds, e.g.
                // save_dir + "<millis>.mp4"; newPath is used as a plain prefix.
                String strPath= newPath+System.currentTimeMillis()+".mp4";
                FileOutputStream fs = new FileOutputStream(strPath);
                byte[] buffer = new byte[1444];
                // Copies in 1444-byte chunks until read returns -1; a 3000-byte file, for example,
                // is written as 1444, 1444 and 112 bytes, with bytesum ending at 3000.
                while ( (byteread  = inStream.read(buffer)) != -1) {
                    bytesum += byteread ;     //字节数  文件大小
                    System.out.println(bytesum );
                    fs.write(buffer, 0, byteread );
                }
                inStream.close();
                fs.close();
                toast("已保存到："+strPath);

                // Tells the media scanner about the copied video so the gallery can list it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(strPath));
                intent.setData(uri);
                sendBroadcast(intent);

            }
        }
        catch (Exception e) {
            // Any exception during opening or copying ends in the failure toast.
            toast("保存失败");
            e.printStackTrace();
        }

    }

    /**
     * Returns true below Android M or when RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are both
     * granted. Otherwise it requests both, returns false, and the answer arrives in
     * onRequestPermissionsResult under requestCode.
     */
    private boolean requestVideoPermission(Activity activity, int requestCode) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.M) {
            int permissionCheck = activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            int wfilePermissionCheck = activity
                    .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED
                    || wfilePermissionCheck !=PackageManager.PERMISSION_GRANTED  ) {
                activity.requestPermissions(
                        new String[] { Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        requestCode);
                return false;
            }
        }
        return true;
    }
}
