/*
 * Plays one video whose path arrives in the "video_path" intent extra, showing a Glide-loaded
 * thumbnail in a JZ video player until playback starts. A "more" button opens a popup whose save
 * entry downloads the same path into save_dir. A horizontal progress dialog is driven by the
 * DownloadUtil.OnDownloadListener callbacks this activity implements. initView must run before
 * initListener, because the listeners are attached to the popup views that initView creates.
 * showPDialog relies on the dialog that initData creates. Leaving the foreground releases every JZ
 * player.
 */
package com.midelix.ydyl.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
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
import com.midelix.ydyl.tools.DownloadUtil;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.io.File;
import java.util.ArrayList;

public class VidioJieCaoPlayerActivity extends BaseActivity implements DownloadUtil.OnDownloadListener {
    @BindView(R.id.video_player_msg)
    JZVideoPlayerStandard videoPlayer;
    @BindView(R.id.more_image_video)
    ImageView more_image_video;
    @BindView(R.id.more)
    TextView more;
    IosPopupWindow iosPopupWindow;
    View popContentView;
    TextView pop_save;
    TextView m_zf;
    TextView pop_cancel;
    String videoPath = "";
    ArrayList<HistoryPicAndVideoEntity> entity_pic_video;
    /**
     * Built from the external storage root when the activity object is constructed; every download
     * from the save entry goes into this folder.
     */
    String save_dir = Environment.getExternalStorageDirectory() + "/jyyd/videoDownLoad/";
    ProgressDialog progressDialog;

    @Override
    public void showLoading() {
        setShowLoading(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees playback whenever the activity is paused, so no video keeps playing in
        // the background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
             // getStringExtra returns null when the extra is absent, so videoPath can become null
             // here rather than keeping its initial empty string.
             videoPath = getIntent().getStringExtra("video_path");
            entity_pic_video = (ArrayList<HistoryPicAndVideoEntity>) getIntent().getSerializableExtra("HisVideAndPic");

        }
        // Releases any other JZ player before this one is set up, so only this player holds
        // playback.
        JZVideoPlayer.releaseAllVideos();
        Glide.with(mContext).load(videoPath).into(videoPlayer.thumbImageView);
        // Sets up the player with an empty title; playback does not start until the user triggers
        // it.
        videoPlayer.setUp(videoPath, 0, "");


        // The dialog is created once and reused for every download. Max 100 makes onDownloading's
        // progress a percentage. Because it is not cancelable, only hideDialog closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("下载中");
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
        }

    }

    @Override
    protected void initListener() {
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showp();
                // Opening the popup also stops playback, so the video is not running behind the
                // menu.
                JZVideoPlayer.releaseAllVideos();
            }
        });
        more_image_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.startHistoricalpictureActivity(mContext);
                // Leaves this screen after starting the history-picture screen, so back does not
                // return here.
                SwitchActivityManager.exitSplash(VidioJieCaoPlayerActivity.this);
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
        pop_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup and shows the dialog at 0 before the download starts. Progress,
                // success and failure then arrive through the three listener callbacks below.
                hidePop();
                showPDialog(0);
                DownloadUtil.getInstance().download(2, videoPath, save_dir,
                        VidioJieCaoPlayerActivity.this);
            }
        });
        m_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry only closes the popup; it triggers no other action here.
                hidePop();
            }
        });

    }

    @Override
    protected void initView() {
        iosPopupWindow = new IosPopupWindow(this, this);
        popContentView = LayoutInflater.from(this).inflate(R.layout.ios_popcontent, null);
        pop_save = popContentView.findViewById(R.id.m_sava);
        // The popup layout is shared, so its save entry is relabelled for this screen.
        pop_save.setText("保存视频");
        m_zf = popContentView.findViewById(R.id.m_zf);
        pop_cancel = popContentView.findViewById(R.id.m_cancel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vidiojiecaoplayer_activity;
    }

    @Override
    protected void otherViewClick(View view) {

    }


    //显示出弹框
    public void showp() {
        if (iosPopupWindow != null) {
            // The popup is anchored to the video player view; it is skipped if initView has not
            // created the window.
            iosPopupWindow.showPop(popContentView, videoPlayer);
        }
    }

    //隐藏弹框
    public void hidePop() {
        // Dismisses only a window that is showing, so calling hidePop with the popup closed does
        // nothing.
        if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }
    }


    @Override
    public void onDownloadSuccess(String tag, File file) {
        // The media-scanner broadcast makes the saved file visible to gallery-style apps right
        // away.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        hideDialog();
        toast("下载成功");
    }

    @Override
    public void onDownloading(int progress) {
        // Each progress update goes through showPDialog, which calls show() again; this does
        // nothing extra if the dialog is already visible.
        showPDialog(progress);
    }

    @Override
    public void onDownloadFailed() {
        hideDialog();
        toast("下载失败");
    }

    public void showPDialog(int progress) {
        progressDialog.setProgress(progress);
        progressDialog.show();
    }

    public void hideDialog() {
        if (progressDialog != null) {
            // Cancelling closes the non-cancelable dialog after success or failure; the null check
            // covers calls made before initData.
            progressDialog.cancel();
        }
    }
}
