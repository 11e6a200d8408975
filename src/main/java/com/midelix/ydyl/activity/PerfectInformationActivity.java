/*
 * Collects a new user's profile (avatar, name, sex, organization, duty, optional invitation code)
 * and submits it through the presenter, while consuming back presses so the form cannot simply be
 * left. The avatar goes from camera or gallery into a crop step that writes to imageUri, is then
 * decoded, JPEG-encoded and uploaded through MyOSSUtils, and the returned URL is kept in
 * success_head_url for commitInfo. The title's back button and the back key both show iosDialog,
 * whose cancel path starts the presenter's logout. sucessLoginOut then clears the stored token,
 * logs out of the live SDK and returns to LoginActivity. A successful commit opens the main screen
 * and closes this one.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.PerfectInformationEntity;
import com.midelix.ydyl.Presener.PerfectInformationActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.PerfectInformationActivityView;
import com.midelix.ydyl.Widget.CircularImageView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.PerfectIosDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.MyOSSUtils;
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.ToastUtil;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * The presenter is created in loadPresenter, and its results come back through the
 * PerfectInformationActivityView methods implemented below.
 */
public class PerfectInformationActivity
        extends BaseActivity<PerfectInformationActivityPresenter>
        implements PerfectInformationActivityView {
    @BindView(R.id.perfect_title)
    WhitePublicTitleView perfectTitle;
    @BindView(R.id.perfect_head_img)
    CircularImageView perfectHeadImg;
    @BindView(R.id.perfect_name)
    EditText perfectName;
    @BindView(R.id.perfect_radio_boy)
    RadioButton perfectRadioBoy;
    @BindView(R.id.perfect_radio_gril)
    RadioButton perfectRadioGril;
    @BindView(R.id.perfect_org_name)
    EditText perfectOrgName;
    @BindView(R.id.perfect_duty)
    EditText perfectDuty;
    @BindView(R.id.perfect_invitation_code)
    EditText perfectInvitationCode;
    /**
     * Created in initView; initListener sets its callback without a null check, so initView must
     * have run before initListener.
     */
    private PerfectIosDialog iosDialog;
    /**
     * Popup offering camera, gallery or cancel for the avatar; it and the three text views below
     * are built once in initIosPop.
     */
    IosPopupWindow iosPopupWindow;
    View popContentView;
    TextView tv_camer_pay_voucher, tv_photo_pay_voucher, tv_cancel_pay_voucher;
   /**
    * Placeholder avatar, set in initView before any stored or uploaded head image replaces it.
    */
   private Drawable dra_img;
    /**
     * Fixed file Uri where the crop step writes its output; every crop reuses and overwrites the
     * same file, and request code 3 reads it back.
     */
    Uri imageUri;
    /**
     * Holds the most recent decoded crop result.
     */
    Bitmap bitmap;
    /**
     * Selected form of address: 0 none, 1 from perfectRadioBoy, 2 from perfectRadioGril, set in
     * commitInfo; 0 blocks submission.
     */
    int sex = 0;
@Override
    protected PerfectInformationActivityPresenter loadPresenter() {
        return new PerfectInformationActivityPresenter();
    }

    @Override
    protected void initData() {
        AppUtils.fullScreen(this, "#FFFFFF");
        // Computed once, so every pick during this activity's life is cropped into the same
        // target.
        imageUri = Uri.fromFile(OpenPhotoAlbum.getperfectcutImageStoragePath(this));
    }

    @Override
    protected void initListener() {
        perfectTitle.setTitleNam("填写基本信息");
        // The title's back button behaves like the back key: it only shows the dialog and never
        // finishes the activity by itself.
        perfectTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iosDialog != null) {
                    iosDialog.show();
                }
            }
        });
        // Ok only closes the dialog so the user keeps filling in the form; cancel closes it and
        // starts the presenter's logout.
        iosDialog.setDialogCallBack(new PerfectIosDialog.PerfectIosDialogCallBack() {
            @Override
            public void clickIosokBtn() {
                if (iosDialog != null) {
                    iosDialog.cancel();
                }
            }

            @Override
            public void clickIosCancelBtn() {
                if (iosDialog != null) {
                    iosDialog.cancel();
                    mPresenter.logout();
                }

            }
        });

        perfectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Index of the char just before the cursor, which is normally the one just typed.
                int is = perfectName.getSelectionStart()-1;
                if(is>0){
                    if (isEmojiCharacter(s.charAt(is))){
                        // Deletes the flagged char at the cursor, together with its high surrogate
                        // when it is the low half of a surrogate pair.
                        int from = Character.isLowSurrogate(s.charAt(is)) ? is - 1 : is;
                        // Editing the Editable inside afterTextChanged fires this watcher again;
                        // that pass checks the new char before the cursor and stops once it is not
                        // flagged.
                        perfectName.getText().delete(from, is + 1);
                        ToastUtil.setToast("暂不支持输入表情");
                    }
                }

            }
        });
        perfectTitle.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The keyboard is hidden first, then the form is validated and, if valid,
               // submitted.
               dissmissKeyboard();
               commitInfo();

            }
        });
    }
    /**
     * 判断是否是Emoji
     *
     * @param codePoint 比较的单个字符
     */
    public boolean isEmojiCharacter(char codePoint) {

        // A char counts as an emoji when it falls outside the listed XML-valid ranges, which in
        // practice means surrogate halves 0xD800-0xDFFF (plus 0xFFFE/0xFFFF and most control
        // chars), or in 0xE000-0xFFFD, except the fullwidth forms 0xFF00-0xFFEF.
        // A char can never reach 0x10000, so the last range never matches.
        return !((codePoint >= 0xFF00) && (codePoint <= 0xFFEF)) && (!((codePoint == 0x0) ||

                (codePoint == 0x9) ||

                (codePoint == 0xA) ||

                (codePoint == 0xD) ||

                ((codePoint >= 0x20) && (codePoint <= 0xD7FF))) ||

                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||

                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));

    }


    @Override
    protected void initView() {
        dra_img =  ContextCompat.getDrawable(this,
                R.mipmap.personal_white);
        perfectHeadImg.setImageDrawable(dra_img);
        iosDialog = new PerfectIosDialog(mContext, "信息填写完成后才能进入APP \n  \n 您确定要放弃填写？", "继续填写", "更换账号");
        // Built here once so a later tap on the head image can show it.
        initIosPop();
        // A stored head URL, when present, replaces the placeholder; commitInfo then accepts it
        // without a new upload.
        if ((ConfigUtils.getMyHead() != null) && !ConfigUtils.getMyHead().equals("")) {
            AppUtils.loadPersonalBitmap(mContext, R.mipmap.personal_white, ConfigUtils.getMyHead().toString(), perfectHeadImg);
        }
        perfectTitle.setRight("完成",0);
        perfectTitle.setRightColor(getResources().getColor(R.color.de30));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfectinformation;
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
     * Capture target returned by OpenPhotoAlbum.selectPicFromCamera; request 1001 crops this file.
     */
    File cameraFile;
    /**
     * URL from the last successful avatar upload; empty until then, and preferred over the stored
     * head URL when submitting.
     */
    private String  success_head_url = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as backing out of picking, shooting or cropping, skip straight to
        // super without touching the form.
        if (resultCode == RESULT_OK) {
            // Result 1000 carries the picked image's Uri in data, which is cropped into imageUri;
            // results with code 3 are then read from that file.
            if (requestCode == 1000) {
                //调用裁剪方法
                OpenPhotoAlbum.CutPic(this, data.getData(), imageUri);
            } else if (requestCode == 3) {
                //图片裁剪成功后保存到URI中，并取出进行上传或者显示
                try {
                    showLoading();
                    bitmap = OpenPhotoAlbum.decodeUriBitmap(mContext, imageUri);
                    // A null bitmap means nothing could be decoded from imageUri, which is treated
                    // as a cancelled crop.
                    if (bitmap == null) {
                        hideLoading();
                        toast("已取消");
                        return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Re-encodes the cropped bitmap as JPEG at quality 100 to get the byte array
                    // the uploader takes.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    baos.close();
                    // Object name is the current millis followed by the token's MD5, with ".jpg"
                    // appended at the call; e.g. millis 12345 gives "12345" + MD5 + ".jpg", so
                    // uploads from the same account differ per millisecond.
                    String currentPhotoPath = System.currentTimeMillis() + AppUtils.MD5(ConfigUtils.getToken());
                    MyOSSUtils.getInstance().upImage(getApplicationContext(), new MyOSSUtils.OssUpCallback() {
                        @Override
                        public void successImg(final String img_url) {
                            if (img_url != null) {
                                // The callback's thread is not assumed, so view and field updates
                                // are posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only a non-null URL is stored, so a failed upload leaves
                                        // any earlier success_head_url in place.
                                        success_head_url = img_url;
                                        AppUtils.loadPersonalBitmap(mContext, R.mipmap.personal_white, img_url, perfectHeadImg);
                                        hideLoading();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        toast("上传失败，请重试");
                                        hideLoading();
                                    }
                                });

                            }

                        }

                        // Video and progress callbacks belong to the uploader interface and are
                        // not used for images.
                        @Override
                        public void successVideo(String oss_video_url) {

                        }

                        @Override
                        public void inProgress(long currentSize, long totalSize) {

                        }
                    }, currentPhotoPath + ".jpg", bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1001) {
                // Without a cameraFile there is nothing to crop, so the result is ignored.
                if (cameraFile != null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        OpenPhotoAlbum.CutPic(this, FileProvider.getUriForFile(mContext, "com.midelix.ydyl.fileprovider", cameraFile), imageUri);
                    } else {
                        OpenPhotoAlbum.CutPic(this, Uri.fromFile(cameraFile), imageUri);
                    }
                }
            }
        }
        // Runs for every result so the base class still receives request codes not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 按返回键时弹出放弃填写的确认对话框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key counts; returning true consumes it so back does not
        // finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (iosDialog != null) {
                iosDialog.show();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void sucessLoginOut() {
        Constans.exit_flag = 100;
        // The guide flag is read before the token and login state are cleared and written back
        // afterwards, so it keeps its value through logout.
        boolean is_guide = ConfigUtils.getGuide(false);
        ConfigUtils.saveToken("");
        ConfigUtils.saveLogin(false);
        ConfigUtils.saveGuide(is_guide);
        // The local token and login state are already cleared at this point, whether or not the
        // network check passes.
        if (AppUtils.isAccessNetwork(mContext)) {
            // The app returns to LoginActivity only after the live SDK logout succeeds; on error
            // it only logs and stays on this screen.
            ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Log.d("PerfectInformationActiv", "退出互动直播成功");
                    Intent intent = new Intent(PerfectInformationActivity.this, LoginActivity.class);
                    // CLEAR_TOP closes the activities above an existing LoginActivity in the task
                    // instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.left_out, R.anim.left_in);
                    SwitchActivityManager.exitActivity(PerfectInformationActivity.this);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.d("PerfectInformationActiv", "退出失败");
                }
            });
        }else {
            showNoNetWork(true);
            toast("请检查网络");
        }

    }

    @Override
    public void failLoginOut(int code, String msg) {
        toast(msg);
    }

    @Override
    public void successCommit(PerfectInformationEntity entity) {
        // A null entity is ignored and the user stays on the form.
        if(entity!=null){
            SwitchActivityManager.startMainActivity(mContext);
            SwitchActivityManager.exitActivity(this);
        }
    }

    @Override
    public void failCommit(int code, String msg) {
            // Server code 285 gets the same message as the local invitation code check in
            // commitInfo; any other code shows the server's message.
            if(code==285){
                toast("邀请码错误，请重新输入");
            }else {
                toast(""+msg);
            }

    }

    @OnClick({R.id.perfect_head_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.perfect_head_img:
                dissmissKeyboard();
                // The popup content is anchored to the head image.
                iosPopupWindow.showPop(popContentView, perfectHeadImg);
                break;
        }
    }

    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(this, this);
        popContentView = LayoutInflater.from(this).inflate(
                R.layout.pop_ios_camer_photo, null);
        tv_camer_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_cancel_pay_voucher);
        tv_camer_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
                // && short-circuits: when camera permission is missing, requestCamera asks for it
                // under 1006 and the 1007 storage request is not made; the toast shows while the
                // system dialog is up, and a later grant opens the camera from
                // onRequestPermissionsResult.
                if (requestCamera(PerfectInformationActivity.this) && AppUtils.requestStorage(PerfectInformationActivity.this, 1007)) {
                    openCamera();
                } else {
                    toast("请打开对应权限");
                }
            }
        });
        tv_photo_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
                // Request code 1005; when storage must first be granted, the gallery opens from
                // onRequestPermissionsResult instead.
                if (AppUtils.requestStorage(PerfectInformationActivity.this, 1005)) {
                    openPhoto();
                } else {
                    toast("请打开对应权限");
                }

            }
        });
        tv_cancel_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                    iosPopupWindow.dismiss();
                }
            }
        });

    }
    private void commitInfo(){
        // Both radios are read in order, so if both were checked the second one wins with 2.
        if (perfectRadioBoy.isChecked()) {
            sex = 1;
        }
        if (perfectRadioGril.isChecked()) {
            sex = 2;
        }
        // An avatar is required: either a URL from this session's upload or a stored head URL.
        if (TextUtils.isEmpty(success_head_url)&&TextUtils.isEmpty(ConfigUtils.getMyHead().toString())) {
            toast("请上传个人头像");
        } else if (perfectName.getText().toString().trim().equals("")) {
            toast("请输入真实姓名");
        } else if ((perfectName.getText().toString().trim().length() < 2) || (perfectName.getText().toString().trim().length() > 10)) {
            toast("姓名2-10个字");
        } else if (sex == 0) {
            toast("请选择称呼");
        } else if (perfectOrgName.getText().toString().trim().length() > 50) {
            toast("单位名称过长，请重新输入");
        } else if (perfectDuty.getText().toString().trim().length() > 50) {
            toast("职务名称过长，请重新输入");
        } else if (!perfectInvitationCode.getText().toString().trim().equals("") && perfectInvitationCode.getText().toString().trim().length() != 5) {
            toast("邀请码错误，请重新输入");
        } else {
            // A freshly uploaded URL takes precedence over the stored head URL; all text fields
            // are sent trimmed.
            if(!TextUtils.isEmpty(success_head_url)){
                mPresenter.store_user_base_info(success_head_url, perfectName.getText().toString().trim(), sex, ""+perfectOrgName.getText().toString().trim(), ""+perfectDuty.getText().toString().trim(), ""+perfectInvitationCode.getText().toString().trim());
            }else {
                try{
                    // Reached only after the stored head URL passed the avatar check; an exception
                    // while reading it is logged and nothing is sent.
                    if(!TextUtils.isEmpty(ConfigUtils.getMyHead().toString())){
                        mPresenter.store_user_base_info(""+ConfigUtils.getMyHead().toString(), perfectName.getText().toString().trim(), sex, ""+perfectOrgName.getText().toString().trim(), ""+perfectDuty.getText().toString().trim(), ""+perfectInvitationCode.getText().toString().trim());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }
    private void dissmissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's window token lets this hide the keyboard whichever field has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each code opens its picker when the first grant result is granted: 1005 the gallery,
        // 1006 and 1007 the camera; a denial does nothing more.
        if (requestCode == 1005) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPhoto();
            }
        } else if (requestCode == 1006 || requestCode == 1007) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }
    public void hidePop() {
        if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }
    }
    public void openCamera() {
        // Passes the current cameraFile and keeps the returned file so request 1001 can crop what
        // was captured.
        cameraFile = OpenPhotoAlbum.selectPicFromCamera(this, cameraFile);
    }
    public void openPhoto() {
        OpenPhotoAlbum.getPickFromGallery(this);
    }
    public boolean requestCamera(Activity mActivity) {
        // When AppUtils.afterM() is false it returns true at once; otherwise a missing CAMERA
        // permission triggers a request for storage and camera under code 1006 and returns false,
        // with the outcome handled in onRequestPermissionsResult.
        if (AppUtils.afterM()) {
            if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                mActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1006);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
