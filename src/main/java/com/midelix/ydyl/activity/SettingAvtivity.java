/*
 * Runs the settings screen: it loads the user's profile through the presenter and shows the
 * avatar, phone, name and id, and lets the user change the avatar, clear the Glide image cache,
 * open the invoice, about and change-phone screens, and log out. The avatar goes popup →
 * permission check → camera (1001) or gallery (1000) result → crop (result 3) → JPEG bytes →
 * createFileIcon → presenter upload → sucessupfile or failupfile. When a request fails for lack of
 * network, urlNow records which one to repeat when the no-network view is tapped: "1" profile, "2"
 * logout, "3" upload. The presenter reports back through the SettingAvtivityView callbacks, and
 * the logout confirmation dialog reports back through clickokBtn.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.Presener.SettingAvtivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.SettingAvtivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.PayVoucherDialog;
import com.midelix.ydyl.Widget.PhoneContentDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.GlideCatchUtil;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.presentation.business.InitBusiness;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * Serves as the presenter's view and as the callback target of the logout confirmation dialog.
 */
public class SettingAvtivity extends BaseActivity<SettingAvtivityPresener> implements SettingAvtivityView, ClearContentDialog.DialogCallBack {
    @BindView(R.id.exit_login)
    TextView exit_login;
    @BindView(R.id.user_icon)
    ImageView user_icon;
    @BindView(R.id.rl_set_invoice)
    RelativeLayout rl_set_invoice;
    @BindView(R.id.title_name_setting)
    WhitePublicTitleView title_name_setting;
    @BindView(R.id.midefi_phone)
    RelativeLayout midefi_phone;
    @BindView(R.id.phone_num)
    TextView phone_num;
    @BindView(R.id.rl_set_clear)
    RelativeLayout rl_set_clear;
    @BindView(R.id.tv_set_clear)
    TextView tv_set_clear;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.name)
    TextView nam;
    @BindView(R.id.uis_user)
    TextView uis_user;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    String headUrl = "";
    IosPopupWindow iosPopupWindow;
    View popContentView;
    TextView tv_camer_pay_voucher, tv_photo_pay_voucher, tv_cancel_pay_voucher;
    PayVoucherDialog payVoucherDialog;

    String uid;
    /**
     * Photo file returned by OpenPhotoAlbum.selectPicFromCamera, read back when result 1001
     * arrives, so it must outlive the camera round trip.
     */
    File cameraFile;
    /**
     * Crop output target for both camera and gallery paths, and the source decoded on result 3;
     * stays null if initView found no storage path.
     */
    Uri imageUri;
    /**
     * Kept after an upload attempt so the no-network retry ("3") can resend the same bytes.
     */
    RequestBody requestFile;
    /**
     * Current cache size text, shown in tv_set_clear and quoted in the toast when the cache is
     * cleared.
     */
    String cacheSize = "";
    /**
     * Retry selector read by the no-network click listener; empty means nothing to repeat.
     */
    String urlNow = "";
    //开启客服电话权限提示框
    private PhoneContentDialog phoneContentDialog;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    public SettingAvtivityPresener loadPresenter() {
        return new SettingAvtivityPresener();
    }

    @Override
    protected void initData() {
        // Offline at start: show the no-network view and mark the profile request ("1") for retry.
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.getPerDetils(ConfigUtils.getUid());
        } else {
            showNoNetWork(true);
            urlNow = "1";
            toast("请检查网络");
        }

    }

    @Override
    protected void initListener() {
        rlAbout.setOnClickListener(this);
        tv_camer_pay_voucher.setOnClickListener(this);
        tv_photo_pay_voucher.setOnClickListener(this);
        tv_cancel_pay_voucher.setOnClickListener(this);
        user_icon.setOnClickListener(this);
        exit_login.setOnClickListener(this);
        midefi_phone.setOnClickListener(this);
        rl_head.setOnClickListener(this);
        // Tapping the no-network view repeats only the request named by urlNow, and only once the
        // network is back.
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    if (urlNow.equals("1")) {
                        mPresenter.getPerDetils(ConfigUtils.getUid());
                    } else if (urlNow.equals("2")) {
                        mPresenter.logout();
                    } else if (urlNow.equals("3") && requestFile != null) {
                        mPresenter.upFile(requestFile);
                    }
                } else {
                    toast("请检查网络");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled pick, photo or crop just falls through
        // to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {  // 点了用相册按钮
                // Gallery result: crop the picked image, writing the result to imageUri, which
                // comes back as request 3.
                OpenPhotoAlbum.CutPic(this, data.getData(), imageUri);
            } else if (requestCode == 3) { // 得到图片
                LogUtils.d("suyan", "========3");
                // The decoded bitmap is kept in a field so failupfile can still show it locally.
                bitmap = OpenPhotoAlbum.decodeUriBitmap(mContext, imageUri);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 keeps the cropped image at full JPEG quality before upload.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    createFileIcon(baos.toByteArray());
                } else {
                    toast("已取消");
                }
            } else if (requestCode == 1001) {   // 点了照相按钮
                if (cameraFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri contentUri = FileProvider.getUriForFile(mContext, "com.midelix.ydyl.fileprovider", cameraFile);
                        OpenPhotoAlbum.CutPic(this, contentUri, imageUri);
                    } else {
                        OpenPhotoAlbum.CutPic(this, Uri.fromFile(cameraFile), imageUri);
                    }
                }
            }

        }
        // super is called for every result, handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The three popup option views are null until this runs, so their click listeners can only be
     * set after it.
     */
    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(this, this);
        popContentView = LayoutInflater.from(this).inflate(
                R.layout.pop_ios_camer_photo, null);
        tv_camer_pay_voucher = popContentView.findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = popContentView.findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = popContentView.findViewById(R.id.tv_cancel_pay_voucher);
        payVoucherDialog = new PayVoucherDialog(mContext, 1);
        payVoucherDialog.setCancelable(false);
    }

    public void createFileIcon(byte[] file) {
        requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.upFile(requestFile);
        } else {
            toast("请检查网络");
            showNoNetWork(true);
            urlNow = "3";
        }
    }

    @Override
    protected void initView() {
        // If no storage path is available, imageUri stays null and the crop and decode steps get
        // null.
        if (OpenPhotoAlbum.getImageStoragePath(this) != null) {
            imageUri = Uri.fromFile(OpenPhotoAlbum.getImageStoragePath(this));
        }
        clearContentDialog = new ClearContentDialog(mContext, 1);
        clearContentDialog.setDialogCallBack(this);
        WhitePublicTitleView.fullScreen(this);
        title_name_setting.setTitleNam("设置");
        title_name_setting.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(SettingAvtivity.this);
            }
        });
        phoneContentDialog = new PhoneContentDialog(mContext, 1);
        phoneContentDialog.setDialogCallBack(mPhoneDialogCallBack);
        rl_set_invoice.setOnClickListener(this);
        rl_set_clear.setOnClickListener(this);

        // Reading the cache size may throw; the label then keeps its layout text.
        try {
            cacheSize = GlideCatchUtil.getInstance().getCacheSize(mContext);
            tv_set_clear.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initIosPop();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.settingavtivity_layout;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            // Both the avatar and the header row open the same popup, anchored on the avatar.
            case R.id.user_icon:
                iosPopupWindow.showPop(popContentView, user_icon);
                break;
            case R.id.exit_login: // 退出账号
                // The confirmation dialog is shown only when online; offline just toasts.
                if (AppUtils.isAccessNetwork(mContext)) {
                    clearContentDialog.show();
                } else {
                    toast("请检查网络");
                }
                break;
            case R.id.rl_set_invoice:
                // The invoice screen opens only with a stored, non-empty URL.
                if (SpUtils.getInvoice_Url() != null && !SpUtils.getInvoice_Url().equals("")) {
                    Intent intent = new Intent(this, InvoiceActivity.class);
                    intent.putExtra("url", SpUtils.getInvoice_Url().toString());
                    startActivity(intent);
                } else {
                    toast("链接异常，请联系客服");
                }

                break;
            case R.id.rl_set_clear:
                GlideCatchUtil.getInstance().clearImageAllCache(mContext);
                tv_set_clear.setText("0.0M");
                // Toasts the size from before clearing, e.g. "清除12.3M", and then records "0.0M".
                toast("清除" + cacheSize);
                cacheSize = "0.0M";
                break;
            case R.id.rl_head:
                iosPopupWindow.showPop(popContentView, user_icon);
                break;
            case R.id.tv_camer_pay_voucher: // 相机
                hidePop();
                // Short-circuit: if camera permission is missing, requestCamera asks with code
                // 1006 and the storage check is skipped; the camera then opens from
                // onRequestPermissionsResult.
                if (requestCamera(this) && AppUtils.requestStorage(this, 1007)) {
                    openCamera();
                }
                break;
            case R.id.tv_photo_pay_voucher:  // 相册
                hidePop();
                if (AppUtils.requestStorage(this, 1005)) {
                    openPhoto();
                }
                break;
            case R.id.tv_cancel_pay_voucher: // 取消
                hidePop();
                break;
            case R.id.rl_about:
                SwitchActivityManager.startAboutActivity(mContext);
                break;
            case R.id.midefi_phone:
                SwitchActivityManager.startModifiUserPhoneActivity(mContext);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each code re-runs the action that asked for permission, checking only the first grant
        // result.
        switch (requestCode) {
            case 1005:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPhoto();
                }
                break;
            case 1006:
            case 1007:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            // 2001 result: place the call and close the phone dialog.
            case 2001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhoneUtils.goCall(mContext);
                    phoneContentDialog.dismiss();
                }
                break;
        }
    }

    Bitmap bitmap;

    /**
     * If phone permission is already held the call is placed at once; otherwise the call waits for
     * onRequestPermissionsResult.
     */
    PhoneContentDialog.PhoneDialogCallBack mPhoneDialogCallBack = new PhoneContentDialog.PhoneDialogCallBack() {
        @Override
        public void clickokBtn() {
            if (AppUtils.requestPhone(SettingAvtivity.this)) {
                phoneContentDialog.cancel();
                PhoneUtils.goCall(mContext);
            }
        }
    };


    /**
     * 隐藏PopUpWindow菜单
     */

    public void hidePop() {
        // The null and isShowing checks let this run before the popup exists or when it is already
        // closed.
        if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }
    }

    /**
     * 开启相机
     */

    public void openCamera() {
        cameraFile = OpenPhotoAlbum.selectPicFromCamera(this, cameraFile);
    }

    /**
     * 开启相册
     */

    public void openPhoto() {
        OpenPhotoAlbum.getPickFromGallery(SettingAvtivity.this);
    }

    /**
     * Before Android M permissions are granted at install, so true; otherwise asks for storage and
     * camera together with code 1006 and returns false so the caller waits.
     */
    public boolean requestCamera(Activity activity) {
        if (!AppUtils.afterM()) {
            return true;
        } else {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1006);
                return false;
            } else {

                return true;
            }
        }
    }

    /**
     * Logout succeeded: clear the token and login state, set the global exit flag to 100, and
     * return to LoginActivity with CLEAR_TOP.
     */
    @Override
    public void sucessInfo() {
        showNoNetWork(false);
        Constans.exit_flag = 100;
        // The guide flag is read first and written back after the token and login state are
        // cleared.
        boolean guide = ConfigUtils.getGuide(false);
        ConfigUtils.saveToken("");
        ConfigUtils.saveLogin(false);
        ConfigUtils.saveGuide(guide);
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        SettingAvtivity.this.mContext.startActivity(intent);
        ((Activity) SettingAvtivity.this.mContext).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    @Override
    public void failInfo(int code, String msg) {
        toast(msg);
        // 408 is treated as a network failure, so logout ("2") is marked for retry.
        if (code == 408) {
            showNoNetWork(true);
            urlNow = "2";
        }
    }

    @Override
    public void sucessupfile(UpFileEntity entity) {
        showNoNetWork(false);
        // UP_FILE = 100 makes onResume refetch the profile.
        Constans.UP_FILE = 100;
        toast("上传头像成功");
        ConfigUtils.saveMyHead(entity.getContent());
        AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher, entity.getContent(), user_icon);
        InitBusiness.setUserNameAndHead(null, entity.getContent());
    }

    @Override
    public void failupfile(int code, String msg) {
        toast("上传头像失败");
        // The locally cropped bitmap is still shown, even though the upload failed.
        Glide.with(mContext).load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform()).into(user_icon);
        if (code == 408) {
            showNoNetWork(true);
            urlNow = "3";
        }
    }

    @Override
    public void sucessInfoPer(UserInfoEntity entity) {
        showNoNetWork(false);
        // headUrl is stored but not read in this class.
        headUrl = entity.getContent().getHeaderurl();
        AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher, entity.getContent().getHeaderurl(), user_icon);
        phone_num.setText(AppUtils.getPhoneNumber(entity.getContent().getPhone()));
        nam.setText(entity.getContent().getName());
        // Adding "" turns the uid into a String, so setText cannot take it as a resource id.
        uis_user.setText(entity.getContent().getUid() + "");
    }

    @Override
    public void failInfoPer(int code, String msg) {
        // Only 408 marks the profile for retry; any other failure code leaves the screen as it is.
        if (code == 408) {
            showNoNetWork(true);
            urlNow = "1";
        }

    }

    ClearContentDialog clearContentDialog;

    private String TAG = "SettingAvtivity";

    /**
     * 点击 弹框 的确定按钮
     */
    @Override
    public void clickokBtn() {

        // When logged in, the live SDK logout runs first, and the server logout follows on either
        // success or error; the dialog is cancelled in every case.
        if (AppUtils.isAccessNetwork(mContext)) {
            if (ILiveLoginManager.getInstance().isLogin()) {
                ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.i(TAG, "退出互动直播成功");
                        mPresenter.logout();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        Log.i(TAG, "退出互动直播失败");
                        mPresenter.logout();

                    }
                });
            } else {
                mPresenter.logout();
            }



        } else {
            showNoNetWork(true);
            urlNow = "2";
            toast("请检查网络");
        }
        clearContentDialog.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the profile while the upload flag is 100; the flag is not reset here, so each
        // later resume refetches too.
        if (Constans.UP_FILE == 100) {
            if (AppUtils.isAccessNetwork(mContext)) {
                mPresenter.getPerDetils(ConfigUtils.getUid());
            } else {
                showNoNetWork(true);
                urlNow = "1";
                toast("请检查网络");
            }
        }
    }


}
