package com.midelix.ydyl.seletevideo;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;

/**
 * Records a video through the system camera (ACTION_VIDEO_CAPTURE) and returns its content Uri as
 * the Parcelable extra "uri" with RESULT_OK.
 */
public class RecorderVideoActivity extends BaseActivity {
    private static final int REQUEST_CAPTURE = 1;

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
    protected int getLayoutId() {
        return R.layout.activity_recorder_video;
    }

    @Override
    protected void initView() {
        setBaseTitle("拍摄视频");
    }

    @Override
    protected void initData() {
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // If no app handles video capture, the user is told and the screen closes without setting
        // a result, so the caller gets RESULT_CANCELED.
        if (capture.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } else {
            toast("无法打开相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            // A cancel or a missing Uri leaves the result unset (RESULT_CANCELED). Either way this
            // screen finishes, since it only wraps the camera.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Intent result = new Intent();
                result.putExtra("uri", data.getData());
                setResult(RESULT_OK, result);
            }
            finish();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View view) {
    }
}
