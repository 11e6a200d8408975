/*
 * Collects the details for a new live broadcast: a cover image, a title, an optional intro and a
 * live type chosen from a wheel list that the presenter loads at start-up. The cover comes from
 * the gallery or the camera. It is cropped to the cover view's size, compressed to JPEG and
 * uploaded through MyOSSUtils, and the returned URL becomes cover_url. Pressing next checks the
 * fields locally, then asks the presenter to check the title and then the intro for sensitive
 * words. Each result callback either shows a dialog listing the flagged words or moves to the next
 * step. Once both checks pass and audio and camera permissions are granted, the title, intro, type
 * id and cover URL are handed to SwitchActivityManager.startLiveSettingActivity.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.LiveTypeEntity;
import com.midelix.ydyl.Entity.SensitiveEntity;
import com.midelix.ydyl.Presener.ReleaseLiveActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.ReleaseLiveActivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.IKnowDialog;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.MyOSSUtils;
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 发布直播信息
 */

public class ReleaseLiveActivity extends BaseActivity<ReleaseLiveActivityPresenter> implements ReleaseLiveActivityView,
        ClearContentDialog.DialogCallBack, MyOSSUtils.OssUpCallback {

    @BindView(R.id.close_hint)
    ImageView closeHint;
    @BindView(R.id.hint_lauout)
    RelativeLayout hintLauout;
    @BindView(R.id.releaselive_coverimg)
    ImageView releaseliveCoverimg;//封面
    @BindView(R.id.releaselive_titlename)
    EditText releaseliveTitlename;//直播名
    @BindView(R.id.releaselive_content)
    EditText releaseliveContent;//直播简介
    @BindView(R.id.live_type)
    RelativeLayout liveType; //直播类型
    @BindView(R.id.tv_live_type)
    TextView tvLiveType;//直播类型text
    @BindView(R.id.releaselive_titleview)
    WhitePublicTitleView releaseliveTitleview;

    /**
     * One popup window serves two contents: popContentView (choose the cover source) and
     * loopLayout (the type wheel). It is built in initIosPop, so it is null until initView has
     * run, which is why callers check it.
     */
    private IosPopupWindow iosPopupWindow;
    private View popContentView;
    private View loopLayout;
    private TextView loop_cancel;
    private TextView loop_ok;
    private LoopView loopView;

    private TextView tv_camer_pay_voucher, tv_video_pay_voucher;
    private TextView tv_photo_pay_voucher;
    private TextView tv_cancel_pay_voucher;


    private Drawable drawables;
    /**
     * Activity request codes for camera capture, gallery pick and crop. The permission request
     * codes (1005, 1006, 1007, 1009) are written as literals where they are used and are matched
     * in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ADD_CAMER = 1001;
    private final int REQUEST_CODE_PICTURE = 1000;
    private final int REQUEST_CODE_PICTURE_CUT = 1004;
    /**
     * Passed into selectPicFromCamera and replaced by its return value. The camera branch of
     * onActivityResult reads the captured photo from this file.
     */
    private File cameraFile;
    /**
     * Type names are appended in the same order as contentBean, so one wheel index selects both
     * the shown name and its type id.
     */
    private List<String> mlists = new ArrayList<>();
    /**
     * Fixed file Uri that every crop writes to. The REQUEST_CODE_PICTURE_CUT result decodes the
     * bitmap from here.
     */
    private Uri cutimg_url;
    private IKnowDialog iKnowDialog;
    /**
     * Stays null until an upload succeeds in successImg. goNext requires it, and goBack treats a
     * non-null value as unsaved input.
     */
    private String cover_url;

    private ClearContentDialog back_content_dialog;
    /**
     * Stays null until the user confirms a type with loop_ok. It is checked by goNext and goBack
     * in the same way as cover_url.
     */
    private String to_service_type_id;

    private List<LiveTypeEntity.ContentBean> contentBean;
    /**
     * Follows the wheel while it scrolls. It becomes live_type_index only when loop_ok is pressed,
     * so cancelling leaves the confirmed type unchanged. For example, with type 2 confirmed,
     * scrolling to 4 and pressing cancel keeps live_type_index at 2.
     */
    private int live_type_positon = 0;
    private int live_type_index = 0;  //记录选择的直播类型

    @Override
    protected ReleaseLiveActivityPresenter loadPresenter() {
        return new ReleaseLiveActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_releaselive;
    }

    @Override
    protected void initData() {
        // The reply arrives in successLiveType or failLiveType. Until names reach mlists, tapping
        // the type row only shows a toast.
        mPresenter.getLiveType();
    }

    @Override
    protected void initListener() {
        // Hiding the hint layout is not reversed anywhere in this screen.
        closeHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintLauout.setVisibility(View.GONE);
            }
        });

        releaseliveCoverimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed first so that it does not cover the bottom popup.
                dissmissKeyboard();
                if (iosPopupWindow != null) {
                    iosPopupWindow.showPop(popContentView, popContentView);
                }
            }
        });

        liveType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKeyboard();
                if (!mlists.isEmpty()) {
                    // The wheel is refilled from mlists on every open and starts at the last
                    // confirmed index, not at the last scrolled one.
                    loopView.setItems(mlists);
                    loopView.setCurrentPosition(live_type_index);
                    if (iosPopupWindow != null) {
                        iosPopupWindow.showPop(loopLayout, popContentView);
                    }
                } else {
                    toast("数据异常，请尝试退出页面重新进入");
                }

            }
        });

        releaseliveTitleview.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKeyboard();
                hidePop();
                // goNext runs the local checks and then starts the asynchronous title check. The
                // screen changes only from the sensitive-word callbacks.
                goNext();

            }
        });
        releaseliveTitleview.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissKeyboard();
                hidePop();
                goBack();
            }
        });


        tv_photo_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
                // If requestStorage returns false, the gallery opens only later, through case 1005
                // of onRequestPermissionsResult when the first result is granted.
                if (AppUtils.requestStorage(ReleaseLiveActivity.this, 1005)) {
                    openPhoto();
                }
            }
        });

        tv_camer_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
                // The && short-circuits, so storage is checked only after requestCamera returns
                // true. A permission request from either check ends in openCamera via case 1006 or
                // 1007.
                if (requestCamera(ReleaseLiveActivity.this) && AppUtils.requestStorage((Activity) ReleaseLiveActivity.this, 1007)) {
                    openCamera();
                }
            }
        });


        tv_cancel_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });

        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                live_type_positon = index;
            }
        });

        loop_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
                // Commits the scrolled position. The shown name and to_service_type_id both come
                // from this same index in mlists and contentBean.
                live_type_index = live_type_positon;
                // Switches the label from the placeholder colour set in initView to the normal
                // text colour, marking that a type is chosen.
                tvLiveType.setTextColor(getResources().getColor(R.color.text_33));
                tvLiveType.setText(mlists.get(live_type_index));
                to_service_type_id = contentBean.get(live_type_index).getType_id();
            }
        });

        loop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this, getResources().getColor(R.color.white));
        releaseliveTitleview.setTitleNam("发布直播");
        releaseliveTitleview.setRight("下一步", 0);
        releaseliveTitleview.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(ReleaseLiveActivity.this);
            }
        });

        drawables = ContextCompat.getDrawable(this, R.mipmap.release_live);
        releaseliveCoverimg.setImageDrawable(drawables);
        tvLiveType.setTextColor(getResources().getColor(R.color.text_99));

        // Posted so that it runs after layout, when getWidth returns the measured width. The cover
        // height becomes 10/21 of the width; for example, width 1050 gives height 500.
        releaseliveCoverimg.post(new Runnable() {
            @Override
            public void run() {
                releaseliveCoverimg.setLayoutParams(new LinearLayout.LayoutParams(releaseliveCoverimg.getWidth(), (int) (releaseliveCoverimg.getWidth() * (10.0 / 21))));
            }
        });
        // Every crop target is derived from this Uri, and the result is read back from it.
        cutimg_url = Uri.fromFile(OpenPhotoAlbum.getcutImageStoragePath(this));

        // initListener uses the views created here without null checks, so this call in initView
        // must happen before initListener runs.
        initIosPop();
        iKnowDialog = new IKnowDialog(this);
        back_content_dialog = new ClearContentDialog(mContext, 7);
        // clickokBtn is the callback that fires when the user confirms discarding the draft.
        back_content_dialog.setDialogCallBack(this);

    }

    @Override
    protected void otherViewClick(View v) {

    }


    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }


    /**
     * Inflates both popup contents and keeps references to their buttons and the wheel in fields,
     * so that initListener can attach handlers to them.
     */
    public void initIosPop() {

        iosPopupWindow = new IosPopupWindow((Activity) this, this);
        popContentView = LayoutInflater.from(this).inflate(R.layout.release_select_pop, null);
        tv_camer_pay_voucher = (TextView) popContentView.findViewById(R
                .id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = (TextView) popContentView.findViewById(R
                .id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = (TextView) popContentView.findViewById(R
                .id.tv_cancel_pay_voucher);

        tv_video_pay_voucher = (TextView) popContentView.findViewById(R
                .id.tv_video_pay_voucher);
        // Only images are offered as a cover, so the video option in the shared layout is hidden.
        tv_video_pay_voucher.setVisibility(View.GONE);

        loopLayout = LayoutInflater.from(mContext).inflate(R.layout.ios_looplist, null);
        loopView = (LoopView) loopLayout.findViewById(R.id.ios_loopview);
        loop_cancel = (TextView) loopLayout.findViewById(R.id.loop_cancel);
        loop_ok = (TextView) loopLayout.findViewById(R.id.loop_ok);

        loopView.setTextSize(16);
        loopView.setDividerColor(getResources().getColor(R.color.de30));
        loopView.setCenterTextColor(getResources().getColor(R.color.text_33));
        loopView.setOuterTextColor(getResources().getColor(R.color.text_99));
        loopView.setNotLoop();

    }

    /**
     * Dismisses the popup and both dialogs, each one only if it is currently showing. This makes
     * it harmless to call from any handler.
     */
    public void hidePop() {
        if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }

        if (iKnowDialog != null && iKnowDialog.isShowing()) {
            iKnowDialog.dismiss();
        }

        if (back_content_dialog != null && back_content_dialog.isShowing()) {
            back_content_dialog.dismiss();
        }
    }

    public void openCamera() {
        // The returned file replaces cameraFile, and onActivityResult later reads the capture from
        // it.
        cameraFile = OpenPhotoAlbum.selectPicFromCamera(this, cameraFile);
    }

    public void openPhoto() {
        OpenPhotoAlbum.getPickFromGallery(this);
    }

    /**
     * Returns true below the version checked by AppUtils.afterM, or when CAMERA is already
     * granted. Otherwise it asks for both WRITE_EXTERNAL_STORAGE and CAMERA under code 1006 and
     * returns false, so the caller waits for onRequestPermissionsResult.
     */
    public boolean requestCamera(Activity activity) {
        if (AppUtils.afterM()) {
            int hasCameraPermission = activity.checkSelfPermission(Manifest.permission
                    .CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest
                        .permission
                        .CAMERA
                }, 1006);
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1005:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPhoto();
                }
                break;
            // For 1006, grantResults[0] is the storage result, because storage comes first in the
            // array requested by requestCamera.
            case 1006:
            case 1007:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;

            // Code 1009 comes from requestTape, with audio at index 0 and camera at index 1. The
            // title and intro are read from the fields again at this moment.
            case 1009:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    SwitchActivityManager.startLiveSettingActivity(ReleaseLiveActivity.this
                            , "" + releaseliveTitlename.getText().toString().trim()
                            , "" + releaseliveContent.getText().toString().trim(), to_service_type_id
                            , cover_url);
                }

                break;
        }
    }

    // 隐藏键盘
    private void dissmissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery and crop results are handled only when an Intent comes back. The camera result
        // is handled only when data is null, and it reads the photo from cameraFile.
        if (data != null) {
            if (requestCode == REQUEST_CODE_PICTURE) {
                // Starts a crop sized to the cover view's current pixel size, with output written
                // to cutimg_url. Its result returns as REQUEST_CODE_PICTURE_CUT.
                OpenPhotoAlbum.CutPic_Square(this, data.getData(), cutimg_url
                        , releaseliveCoverimg
                                .getWidth(),
                        releaseliveCoverimg.getHeight());
            } else if (requestCode == REQUEST_CODE_PICTURE_CUT) {
                // The loading state stays on until successImg calls hideLoading. If the bitmap is
                // null, loading is cleared here and a toast is shown.
                showLoading();
                Bitmap bitmap = OpenPhotoAlbum.decodeUriBitmap(mContext, cutimg_url);
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new
                            ByteArrayOutputStream();
                    Log.e("ReleaseActivity", "bitmap:" + bitmap);
                    // Compressed to JPEG at quality 80 before upload.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    byte[] mByteArray = byteArrayOutputStream.toByteArray();
                    // The object name is the current time in milliseconds followed by the MD5 of
                    // the token, with ".jpg" added below. The upload result comes back through
                    // successImg.
                    String savePath = System.currentTimeMillis() + AppUtils.MD5(ConfigUtils.getToken());
                    MyOSSUtils.getInstance().upImage(getApplicationContext(), this, savePath + ".jpg", mByteArray);
                } else {
                    hideLoading();
                    toast("已取消");
                }

            }

        } else {
            if (requestCode == REQUEST_CODE_ADD_CAMER) {
                if (cameraFile != null && cameraFile.canRead()) {
                    Uri uri;
                    // The content Uri from the FileProvider is used only on Android N and later.
                    // Older versions crop from a plain file Uri instead.
                    uri = FileProvider.getUriForFile(mContext, "com.midelix.ydyl.fileprovider", cameraFile);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (uri != null) {
                            OpenPhotoAlbum.CutPic_Square(this, uri, cutimg_url, releaseliveCoverimg.getWidth(), releaseliveCoverimg.getHeight());
                        } else {
                            toast("已取消");
                        }

                    } else {
                        OpenPhotoAlbum.CutPic_Square(this, Uri.fromFile(cameraFile), cutimg_url, releaseliveCoverimg.getWidth(), releaseliveCoverimg.getHeight());

                    }
                } else {
                    toast("已取消");
                }

            }
        }
    }

    @Override
    public void successImg(final String img_url) {
        // Loading is cleared on both success and failure. A null URL leaves cover_url as it was.
        hideLoading();
        if (img_url != null) {
            Log.d("ReleaseLiveActivity", img_url + "");
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // cover_url and the shown cover are updated together inside runOnUiThread.
                    cover_url = img_url;
                    AppUtils.loadBitmap(img_url, releaseliveCoverimg);
                }
            });
        } else {
            toast("上传失败，请稍后重试");
        }


    }

    /**
     * Required by MyOSSUtils.OssUpCallback. This screen uploads only images, so video and progress
     * callbacks do nothing.
     */
    @Override
    public void successVideo(String mPostfix) {

    }

    @Override
    public void inProgress(long currentSize, long totalSize) {

    }

    @Override
    public void successLiveType(LiveTypeEntity liveTypeEntity) {
        // contentBean is replaced, while the names are appended to mlists in the same order. An
        // empty list leaves mlists empty, so the type row keeps showing its toast.
        contentBean = liveTypeEntity.getContent();
        if (!liveTypeEntity.getContent().isEmpty()) {
            Log.e("ReleaseLiveActivity", "name----:" + liveTypeEntity.getContent().get(0).getType_name());
        }
        for (LiveTypeEntity.ContentBean contentBean : liveTypeEntity.getContent()) {
            mlists.add(contentBean.getType_name());
        }

    }


    @Override
    public void failLiveType(String msg) {
        toast(msg);

    }

    /**
     * Status 1 means the title contains sensitive words, and the words are shown in a dialog.
     * Otherwise the intro is checked next, or skipped when it is empty.
     */
    @Override
    public void successTitleSensitive(final SensitiveEntity sensitiveEntity) {
        Log.e("ReleaseLiveActivity", "sensitiveEntity.getContent().getStatus():" + sensitiveEntity.getContent().getStatus());
        if (sensitiveEntity.getContent().getStatus() == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (iKnowDialog != null && !iKnowDialog.isShowing()) {
                        try {
                            // The dialog is shown before its text is set. Any exception from show
                            // or setContent is printed and the dialog is skipped.
                            iKnowDialog.show();
                            iKnowDialog.setContent(" 1",
                                    "标题涉及到敏感词汇，不可提交",
                                    "(" + appendSensivice(sensitiveEntity.getContent().getSensitive()) + ")");
                            iKnowDialog.setShowTitle(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            List<String> lists = new ArrayList<>();
            lists.add(releaseliveContent.getText().toString().trim());
            // Emptiness is tested on the untrimmed intro, while the list sent to the presenter
            // holds the trimmed text.
            if (!TextUtils.isEmpty(releaseliveContent.getText().toString())) {
                mPresenter.getContentSensitive(lists);
            } else {
                // If requestTape returns false, the launch waits for case 1009 in
                // onRequestPermissionsResult.
                if (requestTape(this)) {
                    SwitchActivityManager.startLiveSettingActivity(ReleaseLiveActivity.this
                            , "" + releaseliveTitlename.getText().toString().trim()
                            , "" + releaseliveContent.getText().toString().trim(), to_service_type_id
                            , cover_url);
                }
            }
        }

    }

    @Override
    public void successContentSensitive(final SensitiveEntity sensitiveEntity) {
        // Same rule as for the title: status 1 shows the flagged intro words, and any other status
        // goes on to the permission check and the launch.
        if (sensitiveEntity.getContent().getStatus() == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (iKnowDialog != null && !iKnowDialog.isShowing()) {
                        try {
                            iKnowDialog.show();
                            iKnowDialog.setContent(" 1",
                                    "直播简介涉及到敏感词汇，不可提交",
                                    "(" + appendSensivice(sensitiveEntity.getContent().getSensitive()) + ")");
                            iKnowDialog.setShowTitle(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            if (requestTape(this)) {
                SwitchActivityManager.startLiveSettingActivity(ReleaseLiveActivity.this
                        , "" + releaseliveTitlename.getText().toString().trim()
                        , "" + releaseliveContent.getText().toString().trim(), to_service_type_id
                        , cover_url);
            }
        }

    }


    /**
     * Any filled field (cover, title, intro or type) brings up the discard confirmation. Only a
     * completely empty form exits at once.
     */
    private void goBack() {

        if (cover_url != null) {
            back_content_dialog.show();

        } else if (!releaseliveTitlename.getText().toString().trim().equals("")) {
            back_content_dialog.show();

        } else if (!releaseliveContent.getText().toString().trim().equals("")) {
            back_content_dialog.show();
        } else {
            if (to_service_type_id != null) {
                back_content_dialog.show();

            } else {
                SwitchActivityManager.exitActivity(this);
            }
        }
    }

    /**
     * Checks run in order: cover, title, type. The intro is optional. Only the first missing field
     * is reported.
     */
    private void goNext() {
        if (cover_url == null) {
            toast("请添加封面图");
        } else if (releaseliveTitlename.getText().toString().trim().equals("")) {
            toast("请填写标题");
        } else if (to_service_type_id == null) {
            toast("请选择直播类型");
        } else {
            List<String> lists = new ArrayList<>();
            lists.add(releaseliveTitlename.getText().toString().trim());
            mPresenter.getTitleSensitive(lists);
        }

    }


    /**
     * Joins the words with "、", with no separator after the last one. For example, ["a","b","c"]
     * gives "a、b、c". An empty or null list gives "".
     */
    private String appendSensivice(List<String> list) {
        if (list != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    stringBuffer.append(list.get(i));

                } else {
                    stringBuffer.append(list.get(i) + "、");
                }
            }

            return stringBuffer.toString();
        } else {
            return "";
        }
    }

    @Override
    public void clickokBtn() {
        hidePop();
        SwitchActivityManager.exitActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event is consumed and sent to goBack. Repeats from a held key
        // go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Live streaming needs both RECORD_AUDIO and CAMERA. If either is missing, both are requested
     * under 1009 and false is returned, so the launch happens in onRequestPermissionsResult.
     */
    public boolean requestTape(Activity activity) {
        if (AppUtils.afterM()) {
            int recordPermission = activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
            int hasCameraPermission = activity.checkSelfPermission(Manifest.permission.CAMERA);
            if (recordPermission != PackageManager.PERMISSION_GRANTED || hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission
                        .RECORD_AUDIO, Manifest
                        .permission
                        .CAMERA
                }, 1009);
                return false;
            }
        }
        return true;
    }
}
