/*
 * Lets the user attach a payment voucher image, taken with the camera or picked from the gallery,
 * and upload it through the presenter. Tapping the upload image opens a popup. Its camera and
 * gallery items first obtain runtime permissions, then launch the picker. onActivityResult turns
 * the returned image into bytes and keeps them as requestFile. The submit button and the
 * no-network retry handler both send requestFile through mPresenter.upFileRZ, and the presenter
 * answers through sucessInfo or failInfo, which re-enable the button.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.RZEntity;
import com.midelix.ydyl.Presener.PaymentVoucherActivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.PaymentVoucherActivityView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.PayVoucherDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PaymentVoucherActivity extends BaseActivity<PaymentVoucherActivityPresener> implements PaymentVoucherActivityView {
    @BindView(R.id.sucess)
    TextView sucess;
    @BindView(R.id.upload_file)
    ImageView upload_file;
    @BindView(R.id.back_fkpz)
    ImageView title_icon;


    protected static final int REQUEST_CODE_CAMERA = 0x0002;

    IosPopupWindow iosPopupWindow;


    View popContentView;

    TextView tv_camer_pay_voucher;
    TextView tv_photo_pay_voucher;
    TextView tv_cancel_pay_voucher;

    PayVoucherDialog payVoucherDialog;

    //用于存储临时相机下图片文件
    File cameraFile;

    /**
     * Upload body built from the chosen image. It stays null until onActivityResult decodes an
     * image, and the submit handler checks for that null before uploading. A later pick replaces
     * it.
     */
    RequestBody requestFile;
    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected PaymentVoucherActivityPresener loadPresenter() {
        return new PaymentVoucherActivityPresener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        sucess.setOnClickListener(this);
        upload_file.setOnClickListener(this);
        title_icon.setOnClickListener(this);

        // These popup items are created in initView, so initView must have run before this method,
        // or these calls hit null fields.
        tv_camer_pay_voucher.setOnClickListener(this);
        tv_photo_pay_voucher.setOnClickListener(this);
        tv_cancel_pay_voucher.setOnClickListener(this);

        // Retry handler for the no-network view: it resends the last built body only when a
        // network is present, and does nothing if no image has been chosen yet.
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils.isAccessNetwork(mContext)){
                    if(requestFile!=null){
                        mPresenter.upFileRZ(requestFile);
                    }
                }else{
                    toast("请检查网络");
                }
            }
        });
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        iosPopupWindow = new IosPopupWindow(this,this);
        // The popup content is inflated apart from the activity layout, so its three items are
        // looked up by hand below rather than bound by annotation.
        popContentView = LayoutInflater.from(this).inflate(R.layout.pop_ios_camer_photo, null);

        tv_camer_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_cancel_pay_voucher);

       // Created once here and reused after every successful upload; its confirm click goes to
       // mDialogCallBack.
       payVoucherDialog =  new PayVoucherDialog(mContext,1);
        payVoucherDialog.setCancelable(false);
        payVoucherDialog.setDialogCallBack(mDialogCallBack);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.paymentvoucheractivity;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()){
            case R.id.sucess:
                // Submitting before any image has been decoded only shows a toast.
                if(requestFile==null){
                    toast("请上传凭证");
                    return;
                }
                // The button is disabled and recolored while the request runs, and sucessInfo or
                // failInfo restores it. When offline it stays disabled, and the no-network view
                // offers the retry path instead.
                sucess.setEnabled(false);
                sucess.setBackgroundColor(Color.parseColor("#f9a3a4"));
                if(AppUtils.isAccessNetwork(mContext)){
                    mPresenter.upFileRZ(requestFile);
                }else{
                    showNoNetWork(true);
                    toast("请检查网络");
                }


                break;
            case R.id.upload_file:
                iosPopupWindow.showPop(popContentView,upload_file);
                break;
            case R.id.back_fkpz:
                SwitchActivityManager.exitActivity(this);
                break;
            case R.id.tv_camer_pay_voucher:
                hidePop();
                // The camera opens here only if both checks pass at once. If either check starts a
                // permission prompt, onRequestPermissionsResult opens the camera later.
                if(requestCamera(this)){
                    // 1007: storage permission requested for the camera
                    if(AppUtils.requestStorage(this,1007)){
                        openCamera();
                    }
                }
                break;
            case R.id.tv_photo_pay_voucher:
                hidePop();
                // 1005: storage permission requested for the gallery
                if(AppUtils.requestStorage(this, 1005)){
                    openPhoto();
                }
                break;
            case R.id.tv_cancel_pay_voucher:
                hidePop();
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; codes 1007 and 1006 both lead to the camera,
        // while 1005 leads to the gallery.
        if (requestCode == 1005){
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPhoto();
            }
        } else if(requestCode == 1007 || requestCode == 1006){
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }


    /**
     * The result of selectPicFromCamera is kept in cameraFile, because onActivityResult decodes
     * that same file when request code 1001 comes back.
     */
    public void openCamera(){
        cameraFile =  OpenPhotoAlbum.selectPicFromCamera(this,cameraFile);
    }
    public void openPhoto(){
        OpenPhotoAlbum.getPickFromGallery(this);
    }
    public void hidePop(){
        if(iosPopupWindow!=null){
            if(iosPopupWindow.isShowing()){
                iosPopupWindow.dismiss();
            }
        }
    }

    /**
     * Returns true when the camera may be used now: always when afterM is false, otherwise only if
     * CAMERA is already granted. If it is not granted, it starts an asynchronous request under
     * 1006 and returns false.
     */
    public boolean requestCamera(Activity activity){
        if(AppUtils.afterM()){
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 1006: camera permission request
                activity.requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        1006);
                return false ;
            }else{
                return true ;
            }
        }
        return true ;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        byte[] bytes ;
        // Cancelled pickers skip straight to super and leave requestFile as it was.
        if (resultCode == RESULT_OK) {
            // 1000: picked from gallery, 1001: taken with the camera
            if(requestCode == 1000){
                bytes=  OpenPhotoAlbum.decodeUriBitArray(mContext,data.getData(),upload_file);
                // A null decode result leaves any earlier requestFile in place.
                if(bytes!=null){
                    createFileIcon(bytes);
                }
            } else if(requestCode == 1001){
                bytes= OpenPhotoAlbum.decodeFileBitArray(mContext,cameraFile,upload_file);
                if(bytes!=null){
                    createFileIcon(bytes);
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * All the image bytes go into one body labelled multipart/form-data.
     */
    public void createFileIcon(byte[] bytes ){
        requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
    }



    @Override
    public void sucessInfo(RZEntity data) {
        // On success it hides the no-network view, restores the button and shows the dialog.
        showNoNetWork(false);
        sucess.setEnabled(true);
        sucess.setBackgroundColor(Color.parseColor("#de3031"));
        payVoucherDialog.show();
    }

    @Override
    public void failInfo(int code, String string) {
        sucess.setEnabled(true);
        sucess.setBackgroundColor(Color.parseColor("#de3031"));
        toast(string);
        // Only code 408 brings back the no-network view, so the retry handler can resend; other
        // failures just show the message.
        if(code ==408){
            showNoNetWork(true);
        }

    }
    PayVoucherDialog.DialogCallBack mDialogCallBack = new PayVoucherDialog.DialogCallBack() {
        @Override
        public void clickokBtn() {
            // After finish, the handler sets the shared static fields on Constans to 0 and 100.
            finish();
            Constans.UP_WEIXIN=0;
            Constans.UP_ZHFU=100;
        }
    };
}
