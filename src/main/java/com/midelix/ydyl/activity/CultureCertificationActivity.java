/*
 * Collects a cultural-certification form (region, profession, organisation, real name, ID number,
 * up to four photos and a remark) and hands it to CultureCertificationPresenter. A saved draft is
 * restored from SpUtils in initData and written back in onDestroy, so text and uploaded photo URLs
 * survive leaving the screen. Each chosen photo is uploaded at once, and the returned URL goes
 * into the draft field picked by mCurrentImageView. Submitting runs senddata's checks, then a
 * confirm dialog whose callback sends the data. If a request fails, urlNow records which call to
 * repeat when the no-network view is tapped.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.BusinessEntiy;
import com.midelix.ydyl.Entity.CertificationEntity;
import com.midelix.ydyl.Entity.JsonBean;
import com.midelix.ydyl.Entity.UpFileEntity;
import com.midelix.ydyl.Presener.CultureCertificationPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.GovernmentCertificationView;
import com.midelix.ydyl.Widget.CertifiySureDialog;
import com.midelix.ydyl.Widget.CheckEditText;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.PayErroDialog;
import com.midelix.ydyl.Widget.PayVoucherDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.CertifiCheck;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.PickerViewManager;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.io.File;
import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * Serves as the presenter's view, as the confirm dialog's callback through clickokBtn() and as the
 * area picker's listener through clickokBtn(String, String). The two overloads are told apart only
 * by their parameters.
 */
public class CultureCertificationActivity extends BaseActivity<CultureCertificationPresenter>  implements GovernmentCertificationView, CertifiySureDialog.CertifyCallBack, PickerViewManager.AreaOkListenner {



    @BindView(R.id.title_name_auto)
    WhitePublicTitleView title_name_auto;

    @BindView(R.id.et_cul_area)
    CheckEditText et_cul_area;
    @BindView(R.id.et_cul_profession)
    CheckEditText et_cul_profession;
    @BindView(R.id.ed_cul_yiname)
    CheckEditText ed_cul_yiname;
    @BindView(R.id.ed_cul_name)
    CheckEditText ed_cul_name;
    @BindView(R.id.et_cul_card)
    CheckEditText et_cul_card;
    @BindView(R.id.iv_cul_pic_positive)
    ImageView iv_cul_pic_positive;
    @BindView(R.id.iv_cul_pic_opposite)
    ImageView iv_cul_pic_opposite;
    @BindView(R.id.iv_cul_pic_work)
    ImageView iv_cul_pic_work;
    @BindView(R.id.iv_cul_pic_unit)
    ImageView iv_cul_pic_unit;
    @BindView(R.id.bt_cul_submit)
    Button bt_cul_submit;
    //图片弹出dialog
    IosPopupWindow iosPopupWindow;
    /**
     * Inflated in initIosPop. It holds the camera, gallery and cancel entries that initListener
     * wires to this activity, so initView must run before initListener.
     */
    View popContentView;
    TextView tv_camer_pay_voucher, tv_photo_pay_voucher, tv_cancel_pay_voucher;

    PayVoucherDialog payVoucherDialog;
    CertifiySureDialog certifiySureDialog;


    @BindView(R.id.et_cul_beizhu)
    EditText et_cul_beizhu;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.sv_cul)
    ScrollView sv_cul;
    PayErroDialog payErroDialog;

    /**
     * Set in otherViewClick before the popup opens. onActivityResult and sucessImageInfo read it
     * later to decide where an upload lands, so if another photo slot is tapped before an upload
     * returns, the URL goes to the newer slot.
     */
    ImageView mCurrentImageView;//当前照片
    /**
     * Passed to and replaced by OpenPhotoAlbum.selectPicFromCamera, then decoded when the camera
     * result arrives.
     */
    File cameraFile;//拍照的文件
    Uri imageUri;

    /**
     * The draft that is edited in place. It holds the photo URLs and areaid, which exist only here
     * and not in any text field.
     */
    BusinessEntiy culEntiy;

    /**
     * Province list from the server. options2Items and options3Items are built in step with it, so
     * options2Items.get(p).get(c) is city c of province p and options3Items.get(p).get(c) lists
     * that city's districts.
     */
    ArrayList<JsonBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    PickerViewManager mPickerViewManager;

    /**
     * Keeps the last upload body so the no-network retry can resend the same image without
     * decoding it again.
     */
    RequestBody requestFile;
    /**
     * Retry marker: "1" reloads the area tree, "2" resends requestFile, "3" resubmits the form.
     * Any other value, including the initial "", makes the retry do nothing.
     */
    String urlNow = "";


    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    public void sucessInfo(CertificationEntity model) {
        // Clears any no-network view left by an earlier failure before opening the success screen.
        showNoNetWork(false);
        SwitchActivityManager.startCertificationSucActivity(mContext);
    }

    @Override
    public void failInfo(int code, String error) {
        toast(error);
        // Only code 408 shows the no-network view and arms a retry. Other failure codes just show
        // a toast.
        if (code == 408) {
            showNoNetWork(true);
            urlNow = "3";
        }
    }

    @Override
    public void sucessAreaInfo(AddressDtailsEntity model) {
        // Hides the no-network view, then fills the picker lists from the response.
        showNoNetWork(false);
        setAreaDate(model);
    }
    @Override
    public void failAreaInfo(int code, String error) {
        toast(error);
        if (code == 408) {
            showNoNetWork(true);
            // Marks the area request for retry.
            urlNow = "1";
        }

    }

    @Override
    public void sucessImageInfo(UpFileEntity model) {
        showNoNetWork(false);
        // Ignores a response with null content or no selected slot, so the draft field and the
        // image stay unchanged.
        if (mCurrentImageView != null && model.getContent() != null) {
            if (mCurrentImageView == iv_cul_pic_positive) {
                culEntiy.frontpic = model.getContent();
            } else if (mCurrentImageView == iv_cul_pic_opposite) {
                culEntiy.behindpic = model.getContent();
            } else if (mCurrentImageView == iv_cul_pic_work) {
                culEntiy.license = model.getContent();
            } else if (mCurrentImageView == iv_cul_pic_unit) {
                culEntiy.prove = model.getContent();
            }
            // Shows the uploaded image from its URL, with the launcher icon as placeholder.
            AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, model.getContent(), mCurrentImageView);
        }

    }
    @Override
    public void failImageInfo(int code, String error) {
        toast(error);
        if (code == 408) {
            showNoNetWork(true);
            // Marks the image upload for retry. The retry resends requestFile, so the slot in
            // mCurrentImageView must still be the one the user chose.
            urlNow = "2";
        }
    }

    @Override
    protected CultureCertificationPresenter loadPresenter() {
        return new CultureCertificationPresenter();
    }

    @Override
    protected void initData() {
        // Falls back to an empty entity when no draft has been stored.
        if(SpUtils.getCultureCertification()==null){
            culEntiy = new BusinessEntiy();
        }else{
            culEntiy = SpUtils.getCultureCertification();
        }
        // Profile values from ConfigUtils are used only when name, organisation and duty are all
        // empty. A draft with any one of them filled is kept as saved.
        if (TextUtils.isEmpty(culEntiy.person_name) && TextUtils.isEmpty(culEntiy.orgname) && TextUtils.isEmpty(culEntiy.duty)){
            culEntiy.person_name = ConfigUtils.getCertiyName();
            culEntiy.orgname = ConfigUtils.getCertiyUnite();
            culEntiy.duty = ConfigUtils.getCertiyPost();
        }
        // Fills the views from the draft before the area tree loads, so a saved area name shows
        // even offline.
        showHistryDate();
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.getAreaLocation();
        } else {
            urlNow = "1";
            showNoNetWork(true);
            toast("请检查网络");
        }

    }

    @Override
    protected void initListener() {
        iv_cul_pic_opposite.setOnClickListener(this);
        iv_cul_pic_positive.setOnClickListener(this);
        iv_cul_pic_unit.setOnClickListener(this);
        iv_cul_pic_work.setOnClickListener(this);
        tv_camer_pay_voucher.setOnClickListener(this);
        tv_photo_pay_voucher.setOnClickListener(this);
        tv_cancel_pay_voucher.setOnClickListener(this);
        et_cul_area.setOnClickListener(this);
        bt_cul_submit.setOnClickListener(this);
        et_cul_beizhu.addTextChangedListener(mTextWatcher);

        // Runs when the no-network view is tapped. Nothing is sent until a network check passes,
        // and the retried call is chosen by urlNow.
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    if(urlNow.equals("1")){
                        mPresenter.getAreaLocation();
                    }else if(urlNow.equals("2")){
                        // requestFile is set only by createFileIcon, so a "2" marker set before
                        // any image was decoded leads to no request.
                        if (requestFile != null) {
                            mPresenter.sendCertifiImage(requestFile);
                        }
                    }else if(urlNow.equals("3")){
                        sendCertifiData();
                    }
                } else {
                    toast("请检查网络");
                }
            }
        });

    }

    @Override
    protected void initView() {
        imageUri = Uri.fromFile(OpenPhotoAlbum.getImageStoragePath(this));

        WhitePublicTitleView.fullScreen(this);
        title_name_auto.setTitleNam("文化认证");
        title_name_auto.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.exitActivity(CultureCertificationActivity.this);
            }
        });

        initIosPop();
        certifiySureDialog = new CertifiySureDialog(mContext);
        certifiySureDialog.setCertifyCallBack(this);
        payErroDialog = new PayErroDialog(this, 5);
        // CertifiCheck supplies the layout listener that reacts to layout changes around the
        // submit button.
        bt_cul_submit.getViewTreeObserver().addOnGlobalLayoutListener(CertifiCheck.mOnGlobalLayoutListener(bt_cul_submit));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_culture_certification;
    }

    @Override
    protected void otherViewClick(View view) {
        // Handles the views registered with this in initListener. Tapping a photo slot records it
        // as the target and opens the camera/gallery popup anchored to that slot.
        switch (view.getId()) {
            case R.id.iv_cul_pic_positive://身份证正面照片
                mCurrentImageView = iv_cul_pic_positive;
                showPop(iv_cul_pic_positive);
                break;
            case R.id.iv_cul_pic_opposite:
                mCurrentImageView = iv_cul_pic_opposite;
                showPop(iv_cul_pic_opposite);
                break;
            case R.id.iv_cul_pic_work:
                mCurrentImageView = iv_cul_pic_work;
                showPop(iv_cul_pic_work);
                break;
            case R.id.iv_cul_pic_unit:
                mCurrentImageView = iv_cul_pic_unit;
                showPop(iv_cul_pic_unit);
                break;

            case R.id.tv_camer_pay_voucher://拍照
                hidePop();
                // requestCamera returns false after it asks for permissions. The flow then
                // continues in onRequestPermissionsResult under code 1006, not here.
                boolean issucess = requestCamera(this);
                if(issucess){
                    // With camera granted, storage is checked next. If it must be requested, the
                    // result arrives under code 1007, which also opens the camera.
                    if (AppUtils.requestStorage(this, 1007)) {//获取SD卡
                        openCamera();
                    }
                }

                break;
            case R.id.tv_photo_pay_voucher:
                //相册
                hidePop();
                // If storage must be requested, the gallery opens later from
                // onRequestPermissionsResult under code 1005.
                if (AppUtils.requestStorage(CultureCertificationActivity.this, 1005)) {
                    openPhoto();
                }
                break;

            case R.id.tv_cancel_pay_voucher:
                hidePop();
                break;
            case R.id.et_cul_area:
                //显示地址选择器
                if (options1Items.size() != 0) {
                    // The picker is built once, on the first tap, from the lists as they are at
                    // that moment, and then reused.
                    if (mPickerViewManager == null) {
                        mPickerViewManager = new PickerViewManager(mContext, options1Items, options2Items, options3Items);
                        mPickerViewManager.setOnAreaOkListenner(this);
                    }
                    mPickerViewManager.show();
                } else {
                    toast("地区列表为空");
                }
                break;
            case R.id.bt_cul_submit:
                senddata();
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each code resumes the action that asked for the permission. Only grantResults[0] is
        // checked, which belongs to the first permission in the request; for 1006 that is
        // WRITE_EXTERNAL_STORAGE.
        switch (requestCode) {
            case 1005:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPhoto();// 获取权限后进行的操作

                }
                break;
            case 1006:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();// 获取权限后进行的操作

                }
                break;
            case 1007:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();// 获取权限后进行的操作

                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks do nothing. Code 1000 is read as a gallery result from data's
        // Uri, and 1001 as a camera capture read from cameraFile.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1000) {
                // Decodes the picked image, and may also show it in the current slot, then uploads
                // the bytes. Null bytes mean nothing is uploaded.
                byte[] bytes = OpenPhotoAlbum.decodeUriBitArray(mContext, data.getData(), mCurrentImageView);
                if (bytes != null)
                    createFileIcon(bytes);
            } else if (requestCode == 1001) {
                byte[] bytes = OpenPhotoAlbum.decodeFileBitArray(mContext, cameraFile, mCurrentImageView);
                if (bytes != null)
                    createFileIcon(bytes);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void clickokBtn(String area, String areaid) {
        et_cul_area.setText(area);
        culEntiy.areaid = areaid;
        culEntiy.area_name = area;
    }

    public void createFileIcon(byte[] bytes) {
        //使用okhttp进行上传
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        // Kept before the network check so an offline attempt can be retried later with the same
        // bytes.
        requestFile = fileBody;
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.sendCertifiImage(fileBody);
        } else {
            urlNow = "2";
            showNoNetWork(true);
            toast("请检查网络");
        }
    }

    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(this, this);
        popContentView = LayoutInflater.from(this).inflate(R.layout.pop_ios_camer_photo, null);
        tv_camer_pay_voucher = popContentView.findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = popContentView.findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = popContentView.findViewById(R.id.tv_cancel_pay_voucher);
        payVoucherDialog = new PayVoucherDialog(mContext, 1);
        payVoucherDialog.setCancelable(false);

    }

    /**
     * Flattens the province/city/district tree into the three parallel picker lists. A city with
     * no districts gets a single "" entry, which keeps the third column aligned. For example, a
     * province whose cities A and B have districts [x, y] and none gives options2 [A, B] and
     * options3 [[x, y], [""]].
     */
    public void setAreaDate(AddressDtailsEntity model) {
        // 地址选择器数据：省 / 市 / 区三级列表
        ArrayList<JsonBean> jsonBean = model.getContent();
        options1Items = jsonBean;

        // The city and district lists are appended to and never cleared, so each call adds rows
        // after any built before.
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> options2Items01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items01 = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCate().size(); c++) {
                String CityName = jsonBean.get(i).getCate().get(c).getArea_name();
                options2Items01.add(CityName);
                ArrayList<String> options3Items01_01 = new ArrayList<>();
                if (jsonBean.get(i).getCate().get(c).getCate() == null || jsonBean.get(i).getCate().get(c).getCate().size() == 0) {
                    options3Items01_01.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCate().get(c).getCate().size(); d++) {
                        String AreaName = jsonBean.get(i).getCate().get(c).getCate().get(d).getArea_name();
                        options3Items01_01.add(AreaName);
                    }
                }
                options3Items01.add(options3Items01_01);
            }
            options2Items.add(options2Items01);
            options3Items.add(options3Items01);
        }
    }

    @Override
    protected void onDestroy() {
        // Saves the trimmed text fields into the draft. The photo URLs and areaid are already
        // there, so the whole form is persisted when the activity is destroyed.
        culEntiy.area_name = paseString(et_cul_area);
        culEntiy.orgname = paseString(ed_cul_yiname);
        culEntiy.person_name = paseString(ed_cul_name);
        culEntiy.card = paseString(et_cul_card);
        culEntiy.duty = paseString(et_cul_profession);
        culEntiy.user_comment = et_cul_beizhu.getText().toString();
        LogUtils.d("certlog", "ondestry==" + culEntiy.toString());
        SpUtils.setCultureCertification(culEntiy);
        super.onDestroy();
    }
    /**
     * Copies the draft into the views and reloads only the photos that have a stored URL. It also
     * sets the remark counter, because setText here runs before initListener adds mTextWatcher.
     */
    public void showHistryDate() {
        if (culEntiy != null) {
            LogUtils.d("certlog", culEntiy.toString());
            et_cul_area.setText(culEntiy.area_name);
            et_cul_profession.setText(culEntiy.duty);
            ed_cul_yiname.setText(culEntiy.orgname);
            ed_cul_name.setText(culEntiy.person_name);
            et_cul_card.setText(culEntiy.card);
            et_cul_beizhu.setText(culEntiy.user_comment);
            if (!TextUtils.isEmpty(culEntiy.frontpic)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, culEntiy.frontpic, iv_cul_pic_positive);
            }
            if (!TextUtils.isEmpty(culEntiy.behindpic)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, culEntiy.behindpic, iv_cul_pic_opposite);
            }
            if (!TextUtils.isEmpty(culEntiy.license)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, culEntiy.license, iv_cul_pic_work);
            }
            if (!TextUtils.isEmpty(culEntiy.prove)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, culEntiy.prove, iv_cul_pic_unit);
            }

            // Uses the same counter rule as mTextWatcher, on a 500-character limit. For example,
            // 510 characters shows "-10字" in red, and 300 shows "200字" in grey. The limit test
            // uses the raw length, but the number shown uses the trimmed length.
            if (et_cul_beizhu.getText() != null && et_cul_beizhu.getText().toString().length() > 500) {
                tv_count.setText("-" + (et_cul_beizhu.getText().toString().trim().length() - 500) + "字");
                tv_count.setTextColor(Color.parseColor("#de3031"));
            } else if (et_cul_beizhu.getText() != null && et_cul_beizhu.getText().toString().length() <= 500) {
                tv_count.setText(500 - et_cul_beizhu.getText().toString().trim().length() + "字");
                tv_count.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
    /**
     * Updates the remark counter after each edit. Only afterTextChanged does any work.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (editable != null && editable.toString().length() > 500) {
                tv_count.setText("-" + (editable.toString().trim().length() - 500) + "字");
                tv_count.setTextColor(Color.parseColor("#de3031"));
            } else if (editable != null && editable.toString().length() <= 500) {
                tv_count.setText((500 - editable.toString().trim().length()) + "字");
                tv_count.setTextColor(Color.parseColor("#999999"));
            }
        }
    };
    /**
     * Returns the trimmed text, or "" when the field has no text. A field holding only spaces is
     * also cleared in the view, so validation errors leave it visibly empty.
     */
    public String paseString(CheckEditText edit) {
        if (edit.getText() != null) {
            String text = edit.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                edit.setText("");
            }
            return text;
        }
        return "";
    }
    /**
     * Checks fields in on-screen order and stops at the first failure, which is focused, scrolled
     * to and reported. Only when every check passes does the confirm dialog open; its confirm
     * button leads to clickokBtn().
     */
    public void senddata() {

        //校验文化认证信息
        if (TextUtils.isEmpty(paseString(et_cul_area))) {
            erroshow(et_cul_area,"请选择所在地区");
        } else if (TextUtils.isEmpty(paseString(et_cul_profession))) {
           erroshow(et_cul_profession,"职业不能为空");
        } else if (TextUtils.isEmpty(paseString(ed_cul_name))) {
            erroshow(ed_cul_name,"真实姓名不能为空");
        } else if (ed_cul_name.getText().toString().length() < 2) {
            erroshow(ed_cul_name,"姓名2-10个字");
        }else if (TextUtils.isEmpty(paseString(et_cul_card))) {
            erroshow(et_cul_card,"身份证号不能为空");
        } else if (!CertifiCheck.checkIdCard(paseString(et_cul_card))) {
            erroshow(et_cul_card,"身份证号不正确");
        } else if (TextUtils.isEmpty(culEntiy.frontpic)) {
            sv_cul.smoothScrollTo(0, iv_cul_pic_positive.getTop()+500);
            toast("请上传手持身份证正面照片");
        } else if (TextUtils.isEmpty(culEntiy.behindpic)) {
            sv_cul.smoothScrollTo(0, iv_cul_pic_opposite.getTop()+500);
            toast("请上传手持身份证反面照片");
        } else if (TextUtils.isEmpty(culEntiy.license)) {
            sv_cul.fullScroll(View.FOCUS_DOWN);
            toast("请上传文化职业证书");
        } else if (et_cul_beizhu.getText() != null && et_cul_beizhu.getText().toString().length() > 500) {
              if(payErroDialog!=null&&!payErroDialog.isShowing()){
                  payErroDialog.show();
              }
        } else {
            if (this == null || isDestroyed() || isFinishing()) {
                return;
            } else {
                certifiySureDialog.show();
            }

        }
    }
    /**
     * Scrolls the ScrollView to the field and tints its parent. The parent must be a LinearLayout,
     * or the cast throws.
     */
    public void erroshow(CheckEditText layout,String toast){
        layout.requestFocus();
        if(layout==et_cul_area || layout== et_cul_profession
                || layout==ed_cul_name
                || layout== et_cul_card){
            sv_cul.smoothScrollTo(0, layout.getTop());
        }else {
            sv_cul.smoothScrollTo(0, layout.getTop()+500);
        }
        ((LinearLayout) layout.getParent()).setBackgroundColor(Color.parseColor("#f5c0c2"));
        toast(toast);
    }
    @Override
    public void clickokBtn() {
        if (AppUtils.isAccessNetwork(mContext)) {
            sendCertifiData();
        } else {
            urlNow = "3";
            showNoNetWork(true);
            toast("请检查网络");
        }
        if (certifiySureDialog.isShowing()) {
            certifiySureDialog.cancel();
        }
    }

    public void sendCertifiData() {
        // Text values are read again from the views at send time, while area id and photo URLs
        // come from the draft. The phone number comes from ConfigUtils, not from the form.
        mPresenter.sendBusCertificationInfo(culEntiy.areaid, "4",
                paseString(ed_cul_yiname),
                paseString(ed_cul_name),
                paseString(et_cul_card),
                ConfigUtils.getUserphone(),
                paseString(et_cul_profession), culEntiy.frontpic, culEntiy.behindpic, culEntiy.license, culEntiy.prove, et_cul_beizhu.getText().toString());
    }


    /**
     * 获取相机权限码
     * @param activity
     */
    public boolean requestCamera(Activity activity) {
        // Returns true below Android M or when camera permission is already granted. Otherwise it
        // asks for storage and camera together under code 1006 and returns false, so the caller
        // waits for the permission result.
        boolean requestDAN = true;
        if (AppUtils.afterM()) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestDAN=false;
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1006);
                return requestDAN;
            }
        }
        return requestDAN;
    }

    public void hidePop(){
        if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }
    }
    public void openCamera(){
        // cameraFile is handed in and replaced by the helper's return value, which is the file
        // later decoded under request code 1001.
        cameraFile = OpenPhotoAlbum.selectPicFromCamera(this, cameraFile);
    }
    public void openPhoto(){
        OpenPhotoAlbum.getPickFromGallery(this);
    }

    public void showPop(View localView){
        // Shows the shared camera/gallery content anchored to the tapped photo slot.
        iosPopupWindow.showPop(popContentView, localView);
    }

}
