/*
 * Lets the user compose content in a RichTextEditor and returns it to the calling screen. Content
 * can be text, gallery or camera images, and videos. A draft passed as JSON in the "pro_object"
 * extra is rebuilt into the editor at start. Publishing returns HTML, the editor's data list as
 * JSON, and the image list under result code 8. Picked media is compressed or read into bytes,
 * then uploaded through MyOSSUtils, and the returned URLs are inserted into the editor on the UI
 * thread. Gallery picks form a batch tracked by stringArrayListExtra, img_nameList and
 * success_List, which successImg drains once every pick has reported. initIosPop must run before
 * initListener, because the listeners are attached to the popup's text views.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.IKnowDialog;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.RichTextEditor;
import com.midelix.ydyl.lookpic.ImageSelectorUtils;
import com.midelix.ydyl.seletevideo.ImageGridActivity;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.MyOSSUtils;
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.SoftKeyBoardListener;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;
import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;

/**
 * Acts as the confirm callback of the discard dialog through clickokBtn. It is also the upload
 * callback for gallery image batches and for the final video upload; camera photos and video
 * covers use their own anonymous callbacks.
 */
public class RichTextActivity extends BaseActivity implements ClearContentDialog.DialogCallBack, MyOSSUtils.OssUpCallback {

    @BindView(R.id.release_line)
    View releaseLine;
    @BindView(R.id.release_title_layout)
    RelativeLayout releaseTitleLayout;
    @BindView(R.id.release_pro_edit)
    RichTextEditor releaseProEdit;
    @BindView(R.id.diss_keyboard)
    ImageView dissKeyboard;
    @BindView(R.id.add_picture)
    ImageView addPicture;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.release_pro_ok)
    TextView releaseProOk;
    /**
     * Asks before leaving when the editor holds content; its confirm button ends up in clickokBtn.
     */
    private ClearContentDialog back_content_dialog;
    /**
     * Used both to start ImageGridActivity and to recognise its result in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private View popContentView;
    private TextView tv_camer_pay_voucher, tv_photo_pay_voucher, tv_cancel_pay_voucher, tv_video_pay_voucher;
    private IosPopupWindow iosPopupWindow;
    /**
     * Passed into selectPicFromCamera and replaced by its return value, so the 1001 result can
     * read the captured photo from this file.
     */
    private File cameraFile;
    /**
     * Local path of the chosen video; readStream reads it again once the cover upload succeeds.
     */
    private String ossvideoPath;
    /**
     * One base name shared by the cover (".jpg") and the video (".mp4") uploads.
     */
    private String ossVideoFileName;
    private IKnowDialog iKnowDialog;
    /**
     * Paths returned by the gallery picker; its size is the number of callbacks successImg waits
     * for before inserting the batch.
     */
    private ArrayList<String> stringArrayListExtra = new ArrayList<>();
    private String pro_object;

    @Override
    protected BasePresenter loadPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    protected void initData() {
        // Restores a draft only when the extra is present and non-empty. Otherwise the editor
        // starts blank.
        pro_object = getIntent().getStringExtra("pro_object");
        if (pro_object != null && !TextUtils.isEmpty(pro_object)) {
            Gson gson = new Gson();
            RichTextEditor.EditDatalist editDatalist = gson.fromJson(pro_object, RichTextEditor.EditDatalist.class);
            // Every element except the last is inserted as text, image or video, checked in that
            // order. The last element fills the first text field. Example: [text "a", image p,
            // text "b"] gives insertDataEdit("a"), insertDataImage(p, ""), then setFirstText("b").
            for (int i = 0; i < editDatalist.getMlist().size(); i++) {
                RichTextEditor.EditData mEditData = (RichTextEditor.EditData) editDatalist.getMlist().get(i);
                if (i == editDatalist.getMlist().size() - 1) {
                    releaseProEdit.setFirstText(mEditData.getInputStr() + "");
                } else {
                    if (mEditData.getInputStr() != null) {
                        releaseProEdit.insertDataEdit(mEditData.getInputStr() + "");
                    } else if (mEditData.getImagePath() != null) {
                        releaseProEdit.insertDataImage(mEditData.getImagePath(), "");
                    } else if (mEditData.getVideopath() != null) {
                        releaseProEdit.insertDataVideo(mEditData.getVideopath());
                    }
                }

            }
        }
    }

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initListener() {
        // The bottom toolbar (hide keyboard, add media) is visible only while the soft keyboard is
        // open.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                bottomLayout.setVisibility(View.GONE);
            }
        });
        //图片选择
        tv_photo_pay_voucher.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hidePop();
                // The limit is 9 images per article, and the picker is allowed only the remaining
                // count: with 4 images already in the editor it may return 5. Request code 3
                // matches the gallery branch in onActivityResult.
                if (releaseProEdit.getImgcount() < 9) {
                    ImageSelectorUtils.openPhoto(RichTextActivity.this, 3, false, 9 - releaseProEdit.getImgcount());
                } else {
                    RichTextActivity.this.toast("文章中最多上传九张图片");
                }
            }
        });
        //拍照
        tv_camer_pay_voucher.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hidePop();
                if (releaseProEdit.getImgcount() < 9) {
                    // Each check returns false after it has issued a permission request. The
                    // camera then opens from onRequestPermissionsResult (codes 1006 or 1007)
                    // instead of here.
                    if (requestCamera(RichTextActivity.this)) {
                        if (AppUtils.requestStorage(RichTextActivity.this, 1007)) {
                            cameraFile = OpenPhotoAlbum.selectPicFromCamera(RichTextActivity.this, cameraFile);
                        }
                    }
                } else {
                    RichTextActivity.this.toast("文章中最多上传九张图片");
                }

            }
        });
        //取消
        tv_cancel_pay_voucher.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
        tv_video_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
                // The limit is 6 videos. When requestVideo returns true the picker starts now;
                // otherwise it starts later from the 2000 branch of onRequestPermissionsResult.
                if (releaseProEdit.getVideocount() < 6) {
                    if (AppUtils.requestVideo(RichTextActivity.this, 2000)) {
                        Intent intent = new Intent(RichTextActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
                    }
                } else {
                    RichTextActivity.this.toast("最多上传六个视频");
                }
            }
        });
    }

    /**
     * Returns true when the camera permission is already held or needs no runtime check. Otherwise
     * it requests storage and camera together under code 1006 and returns false.
     */
    public boolean requestCamera(Activity activity) {
        if (AppUtils.afterM() && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1006);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1005:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hidePop();
                    openPhoto();
                }
                break;
            case 1006:
            case 1007:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    hidePop();
                    openCamera();
                }
                break;
            case 2000:
                // Every result must be granted. The first denial shows a toast and returns, and
                // the video picker starts only when the loop reaches the last entry. An empty
                // result array does nothing.
                for (int i = 0; i < grantResults.length; i++) {
                    int permission = grantResults[i];
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        if (i == grantResults.length - 1) {
                            if (permission == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(this, ImageGridActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
                            }
                        }
                    } else {
                        toast("请打开对应权限");
                        return;
                    }
                }

                break;

        }
    }

    /**
     * Does nothing when the popup was never created or is not showing, so every action handler can
     * call it unconditionally.
     */
    public void hidePop() {
        if (iosPopupWindow != null) {
            if (iosPopupWindow.isShowing()) {
                iosPopupWindow.dismiss();
            }
        }
    }

    /**
     * 调用相机获取图片
     */
    public void openCamera() {
        // Stores the returned file so the 1001 result branch can read the photo.
        cameraFile = OpenPhotoAlbum.selectPicFromCamera(RichTextActivity.this, cameraFile);
    }

    /**
     * 打开相册
     */
    public void openPhoto() {
        OpenPhotoAlbum.getPickFromGallery(RichTextActivity.this);
    }

    @Override
    protected void initView() {
        // The popup and its text views are created first, because initListener attaches listeners
        // to them.
        initIosPop();
        back_content_dialog = new ClearContentDialog(mContext,4);
        back_content_dialog.setDialogCallBack(this);
        AppUtils.fullScreen(this, "#ffffff");
        iKnowDialog = new IKnowDialog(mContext);
        // The notice dialog is shown immediately. When it closes, the first text field takes focus
        // and the keyboard is requested.
        iKnowDialog.show();
        iKnowDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (releaseProEdit.getFirstEdit() != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            releaseProEdit.getFirstEdit().setFocusable(true);
                            releaseProEdit.getFirstEdit().setFocusableInTouchMode(true);
                            releaseProEdit.getFirstEdit().requestFocus();
                        }
                    });
                    // The keyboard request runs 300 ms later on a Timer, after the focus change
                    // has been posted to the UI thread.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) releaseProEdit.getFirstEdit().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(releaseProEdit.getFirstEdit(), 0);
                        }

                    }, 300);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_richtext;
    }

    @Override
    protected void otherViewClick(View view) {

    }


    @OnClick({R.id.diss_keyboard, R.id.add_picture, R.id.release_pro_ok, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.diss_keyboard:
                dissmissKeyboard();
                break;
            case R.id.add_picture:
                // The popup is anchored to the editor, and the keyboard is hidden so the popup is
                // not covered.
                iosPopupWindow.showPop(popContentView, releaseProEdit);
                dissmissKeyboard();
                break;
            case R.id.release_pro_ok:

                // Publishing needs non-empty HTML. The JSON written to "pro_object" has the same
                // EditDatalist shape that initData reads back, so the caller can reopen the draft.
                if (!releaseProEdit.getHtmlContent().toString().equals("")) {
                    Intent data = new Intent();

                    data.putExtra("pro_content", releaseProEdit.getHtmlContent().toString().trim());
                    RichTextEditor.EditDatalist mEditDataList = releaseProEdit.getDataList();
                    Gson gson = new Gson();
                    String result = gson.toJson(mEditDataList);
                    data.putExtra("pro_object", result);
                    data.putStringArrayListExtra("img_list", (ArrayList<String>) releaseProEdit.getImglist());
                    // Result code 8 is set before the delayed exit, so the caller receives the
                    // data once the activity finishes.
                    setResult(8, data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setShowLoading(true);

                        }
                    });
                    // The Handler is created on the UI thread, so after 400 ms the loading
                    // indicator is hidden and the activity exits.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setShowLoading(false);
                                    SwitchActivityManager.exitActivity(RichTextActivity.this);

                                }
                            });
                        }
                    }, 400);
                } else {
                    toast("内容为空");
                }
                break;
            case R.id.title_back:
                // Behaves like the hardware back key in onKeyDown: confirm before discarding
                // content, or leave directly when the editor is empty.
                if (!releaseProEdit.getHtmlContent().toString().equals("")) {
                    back_content_dialog.show();
                } else {
                    SwitchActivityManager.exitActivity(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Gallery result. Loading is shown first, and the picks are processed 300 ms later. A
            // null intent means the user cancelled.
            case 3://选择照片
                if (data != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoading();
                        }
                    });
                    stringArrayListExtra = data.getStringArrayListExtra("select_result");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < stringArrayListExtra.size(); i++) {
                                String img_url = stringArrayListExtra.get(i);
                                // Each pick gets a unique name: the current milliseconds followed
                                // by the MD5 of the token. Names go into img_nameList in pick
                                // order, and successImg later matches returned URLs to picks by
                                // this name as a substring.
                                String timeMillisStr = System.currentTimeMillis() + AppUtils.MD5(ConfigUtils.getToken());
                                img_nameList.add(timeMillisStr);
                                if (img_url != null) {
                                    Bitmap bitmap = OpenPhotoAlbum.setRotateImage(img_url, AppUtils.getimage(img_url));
                                    if (bitmap == null) {
                                        RichTextActivity.this.toast("图片选择有误，请重新选择");
                                        // A pick that fails to decode still reports a null result,
                                        // so success_List can reach the size of the batch and the
                                        // loading indicator can be hidden.
                                        successImg(null);
                                        continue;
                                    }
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    // Gallery images are recompressed as JPEG at quality 60 before
                                    // upload.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                                    byte[] imagebyte = baos.toByteArray();
                                    try {
                                        baos.close();
                                        // This activity is the callback, so each finished upload
                                        // lands in successImg.
                                        MyOSSUtils.getInstance().upImage(getApplicationContext(), RichTextActivity.this, timeMillisStr + ".jpg", imagebyte);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    RichTextActivity.this.toast("图片选择有误，请重新选择");
                                }
                            }
                        }
                    }, 300);

                } else {
                    toast("已取消");
                }
                break;
            // Camera result. It runs only when the captured file exists and is readable. The photo
            // is uploaded on its own with an anonymous callback, so it bypasses the gallery batch
            // lists and is inserted directly.
            case 1001:
                if (cameraFile != null && cameraFile.canRead()) {
                    try {
                        byte[] imagebyte = pathtoByte(cameraFile.getPath());
                        // pathtoByte returns null when the photo cannot be decoded, and that case
                        // is reported like a cancel.
                        if (imagebyte != null) {

                            showLoading();
                            MyOSSUtils.getInstance().upImage(RichTextActivity.this, new MyOSSUtils.OssUpCallback() {
                                        @Override
                                        public void successImg(String img_url) {
                                            if (img_url != null) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        releaseProEdit.insertImage(img_url);
                                                        hideLoading();
                                                    }
                                                });
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        toast("抱歉，头像上传失败了。");
                                                        hideLoading();
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void successVideo(String video_url) {

                                        }

                                        @Override
                                        public void inProgress(long l, long l1) {

                                        }
                                    },
                                    System.currentTimeMillis() + AppUtils.MD5(ConfigUtils.getToken()) + ".jpg",
                                    imagebyte);
                        } else {
                            toast("已取消");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case REQUEST_CODE_SELECT_VIDEO:
                if (data != null) {
                    showLoading();
                    ossvideoPath = data.getStringExtra("path");
                    // Videos larger than 120 * 1024 * 1000 = 122,880,000 bytes are rejected with a
                    // dialog, and loading is hidden again.
                    if (new File(ossvideoPath).length() > 120 * 1024 * 1000) {
                        LemonHello.getErrorHello("蓝山助手提醒您", "最大可上传120M的视频")
                                .setIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon))
                                .setIconWidth(UiSizeHelper.dip2px(mContext,13))
                                .addAction(new LemonHelloAction[]{new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                                    @Override
                                    public void onClick(LemonHelloView dialog, LemonHelloInfo view, LemonHelloAction button) {
                                        dialog.hide();

                                    }
                                })}).show(mContext);
                        hideLoading();
                    } else {
                        try {
                            // A frame from the video is encoded as a JPEG at quality 100 and
                            // uploaded first as the cover.
                            MediaMetadataRetriever media = new MediaMetadataRetriever();
                            media.setDataSource(ossvideoPath);
                            Bitmap pic1 = media.getFrameAtTime();
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            pic1.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] iamge_icon = baos.toByteArray();
                            baos.close();
                            // The same base name is reused for both uploads, so the cover and the
                            // video share a name apart from the extension.
                            ossVideoFileName = System.currentTimeMillis() + AppUtils.MD5(ConfigUtils.getToken());
                            // upload the cover frame first, then the video itself
                            MyOSSUtils.getInstance().upImage(getApplicationContext(), new MyOSSUtils.OssUpCallback() {
                                        @Override
                                        public void successImg(String img_url) {
                                            if (img_url != null) {
                                                try {
                                                    MyOSSUtils.getInstance()
                                                            .upVideo(getApplicationContext(), RichTextActivity.this, ossVideoFileName + ".mp4", readStream(ossvideoPath));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        toast("上传失败");
                                                        hideLoading();
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void successVideo(String videoUrl) {
                                            // The cover upload never uploads a video, so this only
                                            // logs.
                                            Log.e("RichTextActivity", videoUrl);
                                        }

                                        @Override
                                        public void inProgress(long l, long l1) {

                                        }
                                    },
                                    ossVideoFileName + ".jpg",
                                    iamge_icon);
                        } catch (Exception exception) {
                            // A failure reading the frame or encoding the cover ends the attempt
                            // with a toast and hides loading.
                            exception.printStackTrace();
                            toast("上传失败");
                            hideLoading();
                        }
                    }

                } else {
                    toast("已取消");
                }

                break;
        }
    }

    /**
     * Decodes the file with rotation applied and encodes it as a JPEG at quality 100. Returns null
     * when decoding fails.
     */
    private byte[] pathtoByte(String cameraFile_path) {
        byte[] imagebyte = null;
        Bitmap bitmap = OpenPhotoAlbum.setRotateImage(cameraFile_path, AppUtils.getimage(cameraFile_path));
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            imagebyte = baos.toByteArray();
            return imagebyte;
        } else {
            return null;
        }
    }


    /**
     * Inflates the media choice popup once. The four text views found here are the ones
     * initListener wires up.
     */
    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(this, this);
        popContentView = LayoutInflater.from(this).inflate(R.layout.release_select_pop, null);
        tv_camer_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_cancel_pay_voucher);
        tv_video_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_video_pay_voucher);
    }


    /**
     * Hides the keyboard using the decor view's window token, so it works whichever field has
     * focus.
     */
    private void dissmissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().
                getWindowToken(), 0);
    }

    int size_sucess = -1;
    ArrayList<String> mlistsucess = new ArrayList<>();

    @Override
    public void successImg(String img_url) {
        success_List.add(img_url);
        if (success_List.size() == stringArrayListExtra.size()) {
            // When the editor's get_index_isdend reports true, names are walked in pick order;
            // otherwise in reverse. With picks A then B, the inserts run A, B in the first case
            // and B, A in the second.
            if (releaseProEdit.get_index_isdend()) {
                for (int i = 0; i < img_nameList.size(); i++) {
                    String s = img_nameList.get(i);
                    for (int j = 0; j < success_List.size(); j++) {
                        String img_show_url = success_List.get(j);
                        // A URL is matched to a pick by containing that pick's generated name.
                        // Null or empty entries from failed picks never match, so they insert
                        // nothing.
                        if (img_show_url != null && img_show_url.length() > 0 && img_show_url.contains(s)) {
                            if (img_show_url != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        releaseProEdit.insertImage(img_show_url);
                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        RichTextActivity.this.toast("很抱歉，您有图片上传失败啦！");
                                    }
                                });

                            }
                        }
                    }

                }
            } else {
                for (int i = img_nameList.size() - 1; i >= 0; i--) {
                    String s = img_nameList.get(i);
                    for (int j = success_List.size() - 1; j >= 0; j--) {
                        String img_show_url = success_List.get(j);
                        if (img_show_url != null && img_show_url.length() > 0 && img_show_url.contains(s)) {
                            if (img_show_url != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        releaseProEdit.insertImage(img_show_url);
                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        RichTextActivity.this.toast("很抱歉，您有图片上传失败啦！");
                                    }
                                });

                            }
                        }
                    }
                }
            }
            // All three lists are cleared so the next gallery pick starts a fresh batch with
            // matching counts.
            success_List.clear();
            img_nameList.clear();
            stringArrayListExtra.clear();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            });
        }
    }

    /**
     * Batch state for gallery uploads: the generated names in pick order, and the upload results
     * in arrival order.
     */
    List<String> img_nameList = new ArrayList<>();
    List<String> success_List = new ArrayList<>();
    @Override
    public void successVideo(final String video_url) {

        if (video_url != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (video_url != null) {
                        releaseProEdit.insertVideo(video_url);
                    }
                }
            });
        } else {
            toast("上传失败");
        }
        hideLoading();
    }

    @Override
    public void inProgress(long l, long l1) {

    }

    /**
     * Reads the whole file into memory in 1 KB chunks and returns it as one array for the video
     * upload.
     */
    public byte[] readStream(String path) throws Exception {
        FileInputStream inStream = new FileInputStream(path);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    @Override
    public void clickokBtn() {
        SwitchActivityManager.exitActivity(this);
    }

    //重写返回方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is consumed here, either opening the discard
        // dialog or exiting. Repeats from a held key fall through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    if (!releaseProEdit.getHtmlContent().toString().equals("")) {
                        back_content_dialog.show();
                    } else {
                        SwitchActivityManager.exitActivity(this);
                    }
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

}
