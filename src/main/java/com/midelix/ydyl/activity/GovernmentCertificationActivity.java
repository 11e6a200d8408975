/*
 * Runs a government-unit certification form: it restores a saved draft, loads the area tree
 * through the presenter, uploads each of three photos as soon as it is picked, and submits the
 * form after local checks and a confirm dialog. Picked photos are decoded, wrapped as a multipart
 * body and sent to sendCertifiImage, and the returned content string is stored in governEntry for
 * the slot being filled. urlNow records which request ("1" area list, "2" image, "3" form) the
 * no-network view should retry. Typed fields are copied back into governEntry and saved through
 * SpUtils in onDestroy, so the draft survives leaving the screen.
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
import com.midelix.ydyl.Presener.GovernmentCertificationPresenter;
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
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.PickerViewManager;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.io.File;
import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * Implements three callback sets: presenter results (the sucess/fail methods), the confirm
 * dialog's no-argument clickokBtn, and the area picker's two-argument clickokBtn.
 */
public class GovernmentCertificationActivity extends BaseActivity<GovernmentCertificationPresenter> implements GovernmentCertificationView, CertifiySureDialog.CertifyCallBack, PickerViewManager .
        AreaOkListenner {

    @BindView(R.id.iv_gove_pic_positive)
    ImageView iv_gove_pic_positive;
    @BindView(R.id.iv_gove_pic_opposite)
    ImageView iv_gove_pic_opposite;
    @BindView(R.id.iv_gove_pic_unit)
    ImageView iv_gove_pic_unit;
    @BindView(R.id.et_gove_area)
    CheckEditText et_gove_area;
    @BindView(R.id.et_gove_unit_name)
    CheckEditText et_gove_unit_name;
    @BindView(R.id.et_gove_charge_person)
    CheckEditText et_gove_charge_person;
    @BindView(R.id.et_gove_phone_work)
    CheckEditText et_gove_phone_work;
    @BindView(R.id.et_gove_area_work)
    CheckEditText et_gove_area_work;
    @BindView(R.id.et_gove_person_name)
    CheckEditText et_gove_person_name;
    @BindView(R.id.et_gove_person_card)
    CheckEditText et_gove_person_card;
    @BindView(R.id.et_gove_person_job)
    CheckEditText et_gove_person_job;
    @BindView(R.id.title_name_auto)
    WhitePublicTitleView title_name_auto;
    @BindView(R.id.et_gove_beizhu)
    EditText et_gove_beizhu;
    @BindView(R.id.tv_count)
    TextView tv_count;
    CertifiySureDialog certifiySureDialog;
    PayErroDialog payErroDialog;

    PayVoucherDialog payVoucherDialog;
    IosPopupWindow iosPopupWindow;
    TextView tv_camer_pay_voucher;
    TextView tv_photo_pay_voucher;
    TextView tv_cancel_pay_voucher;
    View popContentView;
    /**
     * Slot being filled, set by the tapped image before the chooser opens; onActivityResult
     * decodes into it and sucessImageInfo uses it to pick frontpic, behindpic or prove, so if
     * another slot is tapped before an upload returns, the result lands in the newer slot.
     */
    ImageView mCurrentImageView;

    Uri imageUri;
    /**
     * Passed to and replaced by OpenPhotoAlbum.selectPicFromCamera, then decoded when request 1001
     * returns.
     */
    File cameraFile;
    @BindView(R.id.bt_gove_submit)
    Button bt_gove_submit;
    @BindView(R.id.sv_goven)
    ScrollView sv_goven;
    /**
     * Kept after each upload attempt so the retry handler can resend the same image body without
     * decoding again.
     */
    RequestBody requestFile;
    /**
     * Draft state: typed text is copied in only in onDestroy, while picture content and area
     * id/name are written as soon as they arrive.
     */
    BusinessEntiy governEntry;

    /**
     * Parallel picker data: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(j) holds the district names of city j in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    PickerViewManager mPickerViewManager;
    /**
     * Pending-retry marker read by the no-network click handler; empty means nothing to retry.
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
    protected GovernmentCertificationPresenter loadPresenter() {
        return new GovernmentCertificationPresenter();
    }

    @Override
    protected void initData() {
        // Starts from the saved draft when SpUtils has one, otherwise from an empty entity.
        if (SpUtils.getGovencertification() == null)
            governEntry = new BusinessEntiy();
        else
            governEntry = SpUtils.getGovencertification();
        // Defaults from ConfigUtils are applied only when all three fields are empty, so a draft
        // that saved just duty keeps an empty name and unit instead of receiving defaults.
        if (TextUtils.isEmpty(governEntry.person_name) && TextUtils.isEmpty(governEntry.orgname) && TextUtils.isEmpty(governEntry.duty)) {//啥都没有 默认填充
            governEntry.person_name = ConfigUtils.getCertiyName();
            governEntry.orgname = ConfigUtils.getCertiyUnite();
            governEntry.duty = ConfigUtils.getCertiyPost();
        }

        // Fields are filled before the network check, so the draft shows even when offline.
        showHistryDate();
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.getAreaLocation();
        } else {
            // Marks the area list as the request to retry once the network returns.
            urlNow="1";
            showNoNetWork(true);
            toast("请检查网络");
        }
    }

    @Override
    protected void initListener() {
        iv_gove_pic_positive.setOnClickListener(this);
        iv_gove_pic_opposite.setOnClickListener(this);
        iv_gove_pic_unit.setOnClickListener(this);
        et_gove_area.setOnClickListener(this);
        bt_gove_submit.setOnClickListener(this);
        tv_camer_pay_voucher.setOnClickListener(this);
        tv_photo_pay_voucher.setOnClickListener(this);
        tv_cancel_pay_voucher.setOnClickListener(this);
        et_gove_beizhu.addTextChangedListener(mTextWatcher);
        // Retry handler: checks the network again and reissues whichever request urlNow names; the
        // image retry is skipped when no body has been built yet.
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    if (urlNow.equals("1"))
                        mPresenter.getAreaLocation();
                    else if (urlNow.equals("2")) {
                        if (requestFile != null)
                            mPresenter.sendCertifiImage(requestFile);
                    } else if (urlNow.equals("3"))
                        sendCertifiData();
                } else toast("请检查网络");

            }
        });
    }

    @Override
    protected void initView() {
        imageUri = Uri.fromFile(OpenPhotoAlbum.getImageStoragePath(this));
        WhitePublicTitleView.fullScreen(this);
        title_name_auto.setTitleNam("政府认证");
        title_name_auto.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.exitActivity(GovernmentCertificationActivity.this);
            }
        });
        // The popup's three text views are null until this runs, and initListener attaches click
        // listeners to them, so the popup must be built first.
        initIosPop();
        certifiySureDialog = new CertifiySureDialog(mContext);
        certifiySureDialog.setCertifyCallBack(this);
        payErroDialog = new PayErroDialog(this, 5);
        bt_gove_submit.getViewTreeObserver().addOnGlobalLayoutListener(CertifiCheck.mOnGlobalLayoutListener(bt_gove_submit));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_government_certification;
    }

    @Override
    protected void otherViewClick(View view) {
        // Image slots record the target and open the chooser; the camera path needs camera then
        // storage permission (1007), the gallery path needs storage (1005), and when a request is
        // pending the flow resumes in onRequestPermissionsResult.
        switch (view.getId()) {
            case R.id.iv_gove_pic_positive:
                mCurrentImageView = iv_gove_pic_positive;
                showPop();
                break;
            case R.id.iv_gove_pic_opposite:
                mCurrentImageView = iv_gove_pic_opposite;
                showPop();
                break;
            case R.id.iv_gove_pic_unit:
                mCurrentImageView = iv_gove_pic_unit;
                showPop();
                break;
            case R.id.tv_camer_pay_voucher:
                hidePop();
                // requestCamera returns false after asking for permission; the camera then opens
                // from the 1006 result instead of here.
                if (requestCamera(this)) {
                    if (AppUtils.requestStorage(this, 1007)) {
                        openCamera();
                    }

                }
                break;
            case R.id.tv_photo_pay_voucher:
                hidePop();
                if (AppUtils.requestStorage(GovernmentCertificationActivity.this, 1005)) {
                    openPhoto();
                }

                break;
            case R.id.tv_cancel_pay_voucher:
                hidePop();
                break;
            case R.id.et_gove_area:
                // The picker is built once, when area data first exists, and then reused; before
                // the area list has loaded, a tap only shows a toast.
                if (options1Items.size() != 0) {
                    if (mPickerViewManager == null) {
                        mPickerViewManager = new PickerViewManager(mContext, options1Items, options2Items, options3Items);
                        mPickerViewManager.setOnAreaOkListenner(this);
                    }
                    mPickerViewManager.show();
                } else toast("地区列表为空");
                break;
            case R.id.bt_gove_submit:
                senddata();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the gallery (image Uri in data) and 1001 the camera (image written to
        // cameraFile); decoding also shows the image in mCurrentImageView, and null bytes skip the
        // upload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                //获取照片, 后显示范文图片
                byte[] bitmapByte = OpenPhotoAlbum.decodeUriBitArray(mContext, data.getData(), mCurrentImageView);
                if (bitmapByte != null) {
                    createFileIcon(bitmapByte);
                }
            } else if (requestCode == 1001) {
                byte[] bitmapByte = OpenPhotoAlbum.decodeFileBitArray(mContext, cameraFile, mCurrentImageView);
                //照相, 后显示范文图片
                if (bitmapByte != null) {
                    createFileIcon(bitmapByte);
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Over 500 characters the counter shows the excess as a negative number in red,
            // otherwise the characters left in grey; for example 520 characters shows "-20字" and
            // 120 shows "380字". The limit compares untrimmed length but the number shown uses
            // trimmed length.
            if (editable != null && editable.toString().length() > 500) {
                tv_count.setText("-" + (editable.toString().trim().length() - 500) + "字");
                tv_count.setTextColor(Color.parseColor("#de3031"));
            } else if (editable != null && editable.toString().length() <= 500) {
                tv_count.setText(500 - editable.toString().trim().length() + "字");
                tv_count.setTextColor(Color.parseColor("#999999"));
            }
        }
    };

    /*上传选中的图片*/
    public void createFileIcon(byte[] bitmapByte) {
        // The body is stored in requestFile before the network check so that the offline branch
        // can retry it later.
        requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bitmapByte);
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.sendCertifiImage(requestFile);
        } else {
            urlNow="2";
            showNoNetWork(true);
            toast("请检查网络");
        }

    }



    @Override
    public void sucessInfo(CertificationEntity tk) {
        // Hides the no-network view and opens the success screen; this activity is not finished
        // here.
        showNoNetWork(false);
        SwitchActivityManager.startCertificationSucActivity(mContext);
    }

    @Override
    public void failInfo(int code, String errors) {
        toast(errors);
        // Only code 408 arms a retry of the form submit; any other failure just shows the server
        // message.
        if (code == 408) {
            urlNow="3";
            showNoNetWork(true);
        }
    }

    @Override
    public void sucessAreaInfo(AddressDtailsEntity addressEntity) {
        showNoNetWork(false);
        setAreaDate(addressEntity);
    }

    @Override
    public void failAreaInfo(int code, String errors) {
        // Non-408 failures here are silent, leaving the area list empty so the area field shows
        // "地区列表为空".
        if (code == 408) {
            urlNow="1";
            showNoNetWork(true);
        }
    }

    @Override
    public void sucessImageInfo(UpFileEntity upFileEntity) {
        showNoNetWork(false);
        // The returned content goes into the field matching the current slot, then the image is
        // reloaded from that content with the launcher icon as placeholder.
        if (mCurrentImageView != null && upFileEntity.getContent() != null) {
            if (mCurrentImageView == iv_gove_pic_positive) {
                governEntry.frontpic = upFileEntity.getContent();
            } else if (mCurrentImageView == iv_gove_pic_opposite) {
                governEntry.behindpic = upFileEntity.getContent();
            } else if (mCurrentImageView == iv_gove_pic_unit) {
                governEntry.prove = upFileEntity.getContent();
            }
            AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, upFileEntity.getContent(), mCurrentImageView);
        }

    }

    @Override
    public void failImageInfo(int code, String errors) {
        toast(errors);
        if (code == 408) {
            urlNow="2";
            showNoNetWork(true);
        }
    }

    @Override
    public void clickokBtn(String area_name, String areaid) {//一级二级三级地址回掉
        et_gove_area.setText(area_name);
        governEntry.areaid = areaid;
        governEntry.area_name = area_name;
    }


    /**
     * The chooser layout is inflated once here and reused by every showPop call.
     */
    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(this, this);
        popContentView = LayoutInflater.from(this).inflate(R.layout.pop_ios_camer_photo, null);
        tv_camer_pay_voucher = popContentView.findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = popContentView.findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = popContentView.findViewById(R.id.tv_cancel_pay_voucher);
        payVoucherDialog = new PayVoucherDialog(mContext, 1);
        payVoucherDialog.setCancelable(false);
    }

    public void setAreaDate(AddressDtailsEntity addressEntity) {
        // Flattens the province → city → district tree into the three picker lists. A city without
        // districts gets one "" entry so district indices still line up: a province whose second
        // city has none yields [[d1,d2],[""]].
        ArrayList<JsonBean> list = addressEntity.getContent();
        options1Items = list;
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> options2Items_inner = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_inner = new ArrayList<>();
            for (int j = 0; j < list.get(i).getCate().size(); j++) {
                String city_name = list.get(i).getCate().get(j).getArea_name();
                options2Items_inner.add(city_name);//添加市数据
                ArrayList<String> options3Items_03 = new ArrayList<>();//该市的所有地区列表（第三极）
                if (list.get(i).getCate().get(j).getCate() == null || list.get(i).getCate().get(j).getCate().size() == 0) {//该市无地区
                    options3Items_03.add("");
                } else {
                    for (int k = 0; k < list.get(i).getCate().get(j).getCate().size(); k++) {//该市有地区 添加地区
                        options3Items_03.add(list.get(i).getCate().get(j).getCate().get(k).getArea_name());
                    }
                }
                options3Items_inner.add(options3Items_03);

            }
            options2Items.add(options2Items_inner);
            options3Items.add(options3Items_inner);
        }
    }

    @Override
    protected void onDestroy() {
        // Text fields are saved trimmed through paseString and the comment is saved untrimmed;
        // pictures and areaid are already in governEntry from their callbacks.
        governEntry.area_name = paseString(et_gove_area);
        governEntry.orgname = paseString(et_gove_unit_name);
        governEntry.legalman = paseString(et_gove_charge_person);
        governEntry.mobile = paseString(et_gove_phone_work);
        governEntry.address = paseString(et_gove_area_work);
        governEntry.person_name = paseString(et_gove_person_name);
        governEntry.card = paseString(et_gove_person_card);
        governEntry.duty = paseString(et_gove_person_job);
        governEntry.user_comment=et_gove_beizhu.getText().toString();
        SpUtils.setGovencertification(governEntry);
        super.onDestroy();
    }

    /**
     * Copies the draft into the form and the photo slots, then sets the counter with the same
     * 500-character rule as mTextWatcher.
     */
    public void showHistryDate() {
        if (governEntry != null) {
            et_gove_area.setText(governEntry.area_name);
            et_gove_unit_name.setText(governEntry.orgname);
            et_gove_charge_person.setText(governEntry.legalman);
            et_gove_phone_work.setText(governEntry.mobile);
            et_gove_area_work.setText(governEntry.address);
            et_gove_person_name.setText(governEntry.person_name);
            et_gove_person_card.setText(governEntry.card);
            et_gove_person_job.setText(governEntry.duty);
            et_gove_beizhu.setText(governEntry.user_comment);
            if (!TextUtils.isEmpty(governEntry.frontpic))
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, governEntry.frontpic, iv_gove_pic_positive);
            if (!TextUtils.isEmpty(governEntry.behindpic))
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, governEntry.behindpic, iv_gove_pic_opposite);
            if (!TextUtils.isEmpty(governEntry.prove))
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, governEntry.prove, iv_gove_pic_unit);

            // setText on the comment field also fires mTextWatcher; this repeats the counter rule
            // either way.
            if (et_gove_beizhu.getText() != null && et_gove_beizhu.getText().toString().length() > 500) {//输入字数大于500 显示红色
                tv_count.setText("-" + (et_gove_beizhu.getText().toString().trim().length() - 500) + "字");
                tv_count.setTextColor(Color.parseColor("#de3031"));
            } else if (et_gove_beizhu.getText() != null && et_gove_beizhu.getText().toString().length() <= 500) {
                tv_count.setText(500 - et_gove_beizhu.getText().toString().trim().length() + "字");
                tv_count.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * Returns the trimmed text and, as a side effect, clears a field holding only whitespace, so
     * each validation check also normalizes the field.
     */
    public String paseString(CheckEditText check) {
        if (check.getText() != null) {
            String string = check.getText().toString().trim();
            if (TextUtils.isEmpty(string)) {
                check.setText("");
            }
            return string;
        } else {
            return "";
        }
    }

    /**
     * Checks run in order and only the first failure is reported: text fields, ID number format,
     * the three photos, the 500-character comment limit, and finally the confirm dialog.
     */
    public void senddata() {
        if (TextUtils.isEmpty(paseString(et_gove_area))) {
            erroshow(et_gove_area, "请选择所在地区");
        } else if (TextUtils.isEmpty(paseString(et_gove_unit_name))) {
            erroshow(et_gove_unit_name, "单位名称不能为空");
        } else if (TextUtils.isEmpty(paseString(et_gove_charge_person))) {
            erroshow(et_gove_charge_person, "部门负责人不能为空");
        } else if (TextUtils.isEmpty(paseString(et_gove_phone_work))) {
            erroshow(et_gove_phone_work, "办公电话不能为空");
        } else if (TextUtils.isEmpty(paseString(et_gove_area_work))) {
            erroshow(et_gove_area_work, "单位地址不能为空");
        } else if (TextUtils.isEmpty(paseString(et_gove_person_name))) {
            erroshow(et_gove_person_name, "真实姓名不能为空");
        } else if (et_gove_person_name.getText().toString().length() < 2) {
            erroshow(et_gove_person_name, "姓名2-10个字");
        } else if (TextUtils.isEmpty(paseString(et_gove_person_card))) {
            erroshow(et_gove_person_card, "身份证号不能为空");
        } else if (!CertifiCheck.checkIdCard(paseString(et_gove_person_card))) {
            erroshow(et_gove_person_card, "身份证号不正确");
        } else if (TextUtils.isEmpty(paseString(et_gove_person_job))) {
            erroshow(et_gove_person_job, "单位职务不能为空");
        } else if (TextUtils.isEmpty(governEntry.frontpic)) {
            // Photos lie below the form, so the view scrolls down past the text fields before the
            // toast.
            sv_goven.smoothScrollTo(0, iv_gove_pic_positive.getTop() + 1000);
            toast("请上传手持身份证正面照片");
        } else if (TextUtils.isEmpty(governEntry.behindpic)) {
            sv_goven.fullScroll(ScrollView.FOCUS_DOWN);
            toast("请上传手持身份证反面照片");
        } else if (TextUtils.isEmpty(governEntry.prove)) {
            sv_goven.fullScroll(ScrollView.FOCUS_DOWN);
            toast("请上传单位证明照片");
        } else if (et_gove_beizhu.getText() != null && et_gove_beizhu.getText().toString().length() > 500) {
            if (payErroDialog != null && !payErroDialog.isShowing()) {
                payErroDialog.show();
            }
        } else if (this != null && !isDestroyed() && !isFinishing()) {
            certifiySureDialog.show();
        }
    }

    public void erroshow(CheckEditText textView, String massage) {
        // The first five fields scroll to their own top and the rest to 500 px further down. The
        // parent is cast to LinearLayout, so each field must sit directly in one, and its
        // background turns pink.
        if (textView == et_gove_area || textView == et_gove_unit_name || textView == et_gove_charge_person || textView == et_gove_phone_work || textView == et_gove_area_work) {
            sv_goven.smoothScrollTo(0, textView.getTop());
        } else sv_goven.smoothScrollTo(0, textView.getTop() + 500);
        LinearLayout linearLayout = (LinearLayout) textView.getParent();
        textView.requestFocus();
        linearLayout.setBackgroundColor(Color.parseColor("#f5c0c2"));
        toast(massage);
    }

    @Override
    public void clickokBtn() {
        if (AppUtils.isAccessNetwork(mContext)) {
            sendCertifiData();
        } else {
            urlNow="3";
            showNoNetWork(true);
            toast("请检查网络");
        }
        if (certifiySureDialog.isShowing()){
            certifiySureDialog.cancel();
        }

    }

    public void sendCertifiData() {
        // The second argument is fixed at "1" and the phone comes from ConfigUtils, not the form;
        // text is read again from the fields at call time, so edits made after validation are
        // sent.
        mPresenter.sendBusCertificationInfo(governEntry.areaid, "1", paseString(et_gove_unit_name), paseString(et_gove_charge_person), paseString(et_gove_phone_work), paseString(et_gove_area_work),
                paseString(et_gove_person_name), paseString(et_gove_person_card), ConfigUtils.getUserphone(), paseString(et_gove_person_job), governEntry.frontpic, governEntry.behindpic,
                governEntry.prove, et_gove_beizhu.getText().toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1006 has no break and falls through to 1007, so both open the camera when the first
        // result is granted; for the 1006 request that first entry is WRITE_EXTERNAL_STORAGE.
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
            default:
                break;
        }
    }


    public void hidePop() {
        if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }
    }

    public void openCamera() {
        //跳到照相页面
        cameraFile = OpenPhotoAlbum.selectPicFromCamera(this, cameraFile);
    }

    public void openPhoto() {
        OpenPhotoAlbum.getPickFromGallery(this);
    }

    //请求照相权限
    public boolean requestCamera(Activity context) {
        // Before Android M there is no runtime check, so this returns true; otherwise it asks for
        // storage and camera under 1006 and returns false.
        if (AppUtils.afterM()
                &&
                context.checkSelfPermission(Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
            //没有权限 申请权限
            context.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA},
                    1006);

            return false;
        }
        return true;
    }

    public void showPop() {
        // The popup is always anchored to the first image view, whichever slot was tapped.
        iosPopupWindow.showPop(popContentView, iv_gove_pic_positive);
    }
}
