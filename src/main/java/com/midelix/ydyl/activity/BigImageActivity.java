/*
 * Shows one picture full screen in a zoomable PhotoView and, when opened with the isSetting extra,
 * lets the user replace their profile picture. A popup offers camera, gallery or cancel. The
 * chosen picture goes to a crop step through OpenPhotoAlbum. The cropped result is read back from
 * imageUri, compressed to JPEG and posted through the presenter, which answers with sucessupfile
 * or failupfile. The fields requestFile and bitmap carry the last upload body and the last picture
 * between these callbacks.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Presener.BigImageActivityPresent;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.BigImageActivityView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.PayVoucherDialog;
import com.midelix.ydyl.Widget.PublicTitleView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class BigImageActivity extends BaseActivity<BigImageActivityPresent> implements BigImageActivityView {

    /**
     * Last cropped picture; failupfile reloads it into photo_view so the local picture stays
     * visible when the upload fails.
     */
    Bitmap bitmap;
    /**
     * Photo file handed to the camera; it is read again when the result for code 1001 arrives, so
     * its value must survive until then.
     */
    File cameraFile;
    /**
     * Crop output target, set once in initView and read by every crop-related branch of
     * onActivityResult.
     */
    Uri imageUri;

    @BindView(R.id.title_name_auto)
    PublicTitleView title_name_auto;
    @BindView(R.id.photo_view)
    PhotoView photo_view;

    IosPopupWindow iosPopupWindow;
    View popContentView;
    PayVoucherDialog payVoucherDialog;


    /**
     * Body of the latest upload, kept so the no-network retry click can send it again without
     * cropping again.
     */
    RequestBody requestFile;

    /**
     * The popup buttons are found in initIosPop rather than bound, because they live in the
     * popup's inflated layout and not in the activity's view tree.
     */
    TextView tv_camer_pay_voucher;//拍照 从相机选择

    TextView tv_photo_pay_voucher;//从相册中选择

    TextView tv_cancel_pay_voucher;//取消按钮

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected BigImageActivityPresent loadPresenter() {
        return new BigImageActivityPresent();
    }

    @Override
    protected void initData() {
        String imageUrl = getIntent().getStringExtra("photoUrl");
        // A missing or empty photoUrl extra falls back to the bundled big_img image; otherwise the
        // URL goes to AppUtils.loadBitmap together with the background_tab drawable.
        if (TextUtils.isEmpty(imageUrl)) {
            photo_view.setImageResource(R.mipmap.big_img);
        } else {
            AppUtils.loadBitmap(mContext, R.drawable.background_tab, imageUrl, photo_view);
        }
    }

    @Override
    protected void initListener() {
        // These three fields are only set by initIosPop, which initView calls, so initView must
        // already have run or these calls fail on null.
        tv_camer_pay_voucher.setOnClickListener(this);
        tv_photo_pay_voucher.setOnClickListener(this);
        tv_cancel_pay_voucher.setOnClickListener(this);
        // Retry handler for the no-network view; it resends only when createFileIcon has already
        // built a body, so with no body a tap does nothing even when online.
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    if (requestFile != null) {
                        mPresenter.upFile(requestFile);
                    }
                } else {
                    toast("请检查网络");
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Fixed crop output location, computed once so every crop request writes to the same URI
        // that the code-3 branch later decodes.
        imageUri = Uri.fromFile(OpenPhotoAlbum.getImageStoragePath(this));
        // Without isSetting the title is hidden and a tap on the photo closes the screen; with it,
        // the title's more action opens the camera/gallery popup anchored on photo_view.
        boolean isSetting = getIntent().getBooleanExtra("isSetting", false);
        if (isSetting) {
            title_name_auto.setVisibility(View.VISIBLE);
            title_name_auto.setTitleMore("修改");
            title_name_auto.setTitleNam("个人头像");
            title_name_auto.setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SwitchActivityManager.exitActivity(BigImageActivity.this);
                }
            });
            title_name_auto.setTitleMoreListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iosPopupWindow.showPop(popContentView, photo_view);
                }
            });
            title_name_auto.setVisibility(View.GONE);
        } else {
            title_name_auto.setVisibility(View.GONE);
            photo_view.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    SwitchActivityManager.exitActivity(BigImageActivity.this);
                }
            });
        }
        // Runs in both branches because initListener and the title's more action use the views it
        // creates.
        initIosPop();
        Window window = getWindow();

        //set statusbar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camer_pay_voucher:
                // Each choice closes the popup first if it is showing, then starts the chosen
                // picture source.
                if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                    iosPopupWindow.dismiss();
                }
                LogUtils.d("suyan", "========0");
                // selectPicFromCamera returns the file the camera will write; keeping it in
                // cameraFile lets the 1001 branch find the photo.
                cameraFile = OpenPhotoAlbum.selectPicFromCamera(this, cameraFile);

                break;
            case R.id.tv_photo_pay_voucher:
                if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                    iosPopupWindow.dismiss();
                }
                OpenPhotoAlbum.getPickFromGallery(this);
                break;
            case R.id.tv_cancel_pay_voucher:
                if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                    iosPopupWindow.dismiss();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip every branch and only reach the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                //1.打开相册的，直接进入截取
                Uri newUri = data.getData();
                OpenPhotoAlbum.CutPic(this, newUri, imageUri);
            } else if (requestCode == 3) {
                LogUtils.d("suyan", "========3");
                // Decodes whatever the crop wrote to imageUri; a null bitmap is reported as
                // cancelled and nothing is uploaded.
                bitmap = OpenPhotoAlbum.decodeUriBitmap(mContext, imageUri);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 keeps full JPEG quality, so the upload size follows the size of
                    // the cropped picture.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    createFileIcon(baos.toByteArray());
                } else {
                    toast("已取消");
                }
            } else if (requestCode == 1001) {//2.相机拍下的，需要判断是否有被系统回收
                // When cameraFile is null there is no known photo, and the result is ignored.
                if (cameraFile != null) {
                    LogUtils.d("suyan", "========1");
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri contentUri = FileProvider.getUriForFile(mContext, "com.midelix.ydyl.fileprovider", cameraFile);
                        LogUtils.d("suyan", "========2" + contentUri);
                        OpenPhotoAlbum.CutPic(this, contentUri, imageUri);
                    } else {
                        Uri newUri2 = Uri.fromFile(cameraFile);
                        OpenPhotoAlbum.CutPic(this, newUri2, imageUri);
                    }
                }
            }
        }
        // Called last, so the superclass sees every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(this, this);
        popContentView = LayoutInflater.from(this).inflate(R.layout.pop_ios_camer_photo, null);

        tv_camer_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_cancel_pay_voucher);

        payVoucherDialog = new PayVoucherDialog(mContext, 1);
        payVoucherDialog.setCancelable(false);
    }

    public void createFileIcon(byte[] bytes) {
        // The whole image becomes one body of type multipart/form-data. It is stored in
        // requestFile before the network check so the retry handler can reuse it.
        requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.upFile(requestFile);
        } else {
            toast("请检查网络");
            // When offline nothing is sent; the no-network view is shown, and its retry handler
            // sends requestFile later.
            showNoNetWork(true);
        }
    }

    @Override
    public void sucessupfile(UpFileEntity bean) {
        showNoNetWork(false);
        // Sets the shared Constans.UP_FILE to 100. bean.getContent() is both saved as the head
        // value and loaded as the image URL shown in photo_view.
        Constans.UP_FILE = 100;
        toast("上传头像成功");
        ConfigUtils.saveMyHead(bean.getContent());
        AppUtils.loadBitmap(mContext,R.mipmap.ic_launcher,bean.getContent(),photo_view);
    }

    @Override
    public void failupfile(int reason, String errorMsg) {
        toast("上传头像失败");
        // Shows the local cropped bitmap again; only reason 408 also brings back the no-network
        // view, so other failures leave no retry button.
        Glide.with(mContext).load(bitmap).apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform()).into(photo_view);
        if (reason == 408) {
            showNoNetWork(true);
        }
    }
}
