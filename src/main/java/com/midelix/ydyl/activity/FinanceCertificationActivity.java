/*
 * Runs a form for financial-institution certification, keeping its text fields and five uploaded
 * image URLs in a BusinessEntiy draft that is loaded from SpUtils on start and saved back in
 * onDestroy. initData restores the draft and asks the presenter for the area tree, which the
 * presenter's callbacks turn into a three-level picker. Tapping an image slot records it in
 * mCurrentImageView and opens a camera/album popup; the chosen bytes are uploaded, and the reply's
 * URL is stored on the draft for that slot. Submit runs ordered checks, then a confirm dialog
 * whose callback sends everything. When the network is missing or a call fails with 408, urlNow
 * records which call the no-network retry click should repeat: "1" area list, "2" image upload,
 * "3" submission.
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
import com.midelix.ydyl.Presener.FinanceCertificationPresenter;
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
 * 金融认证
 */

public class FinanceCertificationActivity extends BaseActivity<FinanceCertificationPresenter> implements GovernmentCertificationView, CertifiySureDialog.CertifyCallBack, PickerViewManager.AreaOkListenner {


    @BindView(R.id.title_name_auto)
    WhitePublicTitleView title_name_auto;
    @BindView(R.id.et_fin_area)
    CheckEditText et_fin_area;
    @BindView(R.id.et_fin_location)
    CheckEditText et_fin_location;
    @BindView(R.id.et_fin_unit_name)
    CheckEditText et_fin_unit_name;
    @BindView(R.id.et_fin_unit_person)
    CheckEditText et_fin_unit_person;
    @BindView(R.id.et_fin_person_name)
    CheckEditText et_fin_person_name;
    @BindView(R.id.et_fin_person_card)
    CheckEditText et_fin_person_card;
    @BindView(R.id.et_fin_person_work)
    CheckEditText et_fin_person_work;
    @BindView(R.id.et_fin_phone)
    CheckEditText et_fin_phone;
    @BindView(R.id.et_fin_work)
    CheckEditText et_fin_work;
    @BindView(R.id.et_fin_range)
    CheckEditText et_fin_range;
    @BindView(R.id.et_fin_scale)
    CheckEditText et_fin_scale;
    @BindView(R.id.iv_fin_pic_posiotive)
    ImageView iv_fin_pic_posiotive;
    @BindView(R.id.iv_fin_pic_oppositive)
    ImageView iv_fin_pic_oppositive;
    @BindView(R.id.iv_fin_license)
    ImageView iv_fin_license;
    @BindView(R.id.iv_fin_pic_unit)
    ImageView iv_fin_pic_unit;
    @BindView(R.id.bt_fin_submit)
    Button bt_fin_submit;
    @BindView(R.id.et_fin_beizhu)
    EditText et_fin_beizhu;
    @BindView(R.id.iv_fin_pic_unit_prove)
    ImageView iv_fin_pic_unit_prove;
    @BindView(R.id.sv_fin)
    ScrollView sv_fin;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.ll_unit_prove_select)
    LinearLayout ll_unit_prove_select;
    @BindView(R.id.iv_unit_prove_select)
    ImageView iv_unit_prove_select;


    /**
     * Created on the first area tap after area data has arrived, and reused after that; it keeps
     * the option lists it was given.
     */
    PickerViewManager mPickerViewManager;
    /**
     * Draft that every callback reads and writes: restored in initData, updated by uploads, the
     * area picker and onResume, and persisted in onDestroy.
     */
    BusinessEntiy finEntry;
    /**
     * The image slot that the next upload belongs to. It is set when a slot is tapped, before the
     * popup opens, and read both when decoding the picked picture and when routing the upload
     * reply.
     */
    ImageView mCurrentImageView;
    /**
     * Promise-checkbox state. When true, the proof image is not required, and it is sent and saved
     * as "1", otherwise as "2".
     */
    boolean isSelct = false;
    /**
     * File returned by the camera helper, decoded again when the camera result (request 1001)
     * arrives.
     */
    File cameraFile;
    CertifiySureDialog certifiySureDialog;
    /**
     * Last upload body, kept so the no-network retry with urlNow "2" can resend the same image.
     */
    RequestBody requestFile;
    PayErroDialog payErroDialog;


    /**
     * These three lists run in parallel: options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(c) holds the district names of city c in that province.
     */
    ArrayList<JsonBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Retry marker read by the no-network click listener; an empty value matches no branch, so the
     * retry does nothing.
     */
    String urlNow = "";
    Uri imageUri;
    IosPopupWindow iosPopupWindow;
    /**
     * These three popup rows are found in initIosPop and stay null until it runs.
     */
    TextView tv_camer_pay_voucher;
    TextView tv_photo_pay_voucher;
    TextView tv_cancel_pay_voucher;
    PayVoucherDialog payVoucherDialog;
    View popContentView;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    /**
     * Successful submission hides the no-network view and opens the success screen.
     */
    @Override
    public void sucessInfo(CertificationEntity entity) {
        showNoNetWork(false);
        SwitchActivityManager.startCertificationSucActivity(mContext);
    }

    @Override
    public void failInfo(int errorCode, String msg) {
        toast(msg);
        // Only code 408 marks the submission for retry; any other error only shows its message.
        if (errorCode == 408) {
            urlNow = "3";
            showNoNetWork(true);
        }
    }

    @Override
    public void sucessAreaInfo(AddressDtailsEntity data) {
        showNoNetWork(false);
        setAreaDate(data);
    }

    @Override
    public void failAreaInfo(int errorCode, String msg) {
        toast(msg);
        // 408 on the area request marks "1" so retry asks for the area list again.
        if (errorCode == 408) {
            urlNow = "1";
            showNoNetWork(true);
        }
    }

    @Override
    public void sucessImageInfo(UpFileEntity data) {
        showNoNetWork(false);
        // The uploaded URL goes to the draft field matching the slot by identity. For example,
        // tapping iv_fin_license and then picking a photo stores the URL in finEntry.license. A
        // null content leaves both the draft and the image unchanged.
        if (mCurrentImageView != null && data.getContent() != null) {
            if (mCurrentImageView == iv_fin_pic_posiotive) {
                finEntry.frontpic = data.getContent();
            } else if (mCurrentImageView == iv_fin_pic_oppositive) {
                finEntry.behindpic = data.getContent();
            } else if (mCurrentImageView == iv_fin_license) {
                finEntry.license = data.getContent();
            } else if (mCurrentImageView == iv_fin_pic_unit) {
                finEntry.afsl = data.getContent();
            }else if (mCurrentImageView == iv_fin_pic_unit_prove) {
                finEntry.prove = data.getContent();
            }
            // Shows the uploaded picture in the same slot, using the launcher icon as its
            // placeholder.
            AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, data.getContent(), mCurrentImageView);
        }

    }

    @Override
    public void failImageInfo(int errorCode, String msg) {
        toast(msg);
        // 408 on an upload marks "2"; the retry resends requestFile.
        if (errorCode == 408) {
            urlNow = "2";
            showNoNetWork(true);
        }

    }

    /**
     * Area picker callback. It keeps the display name and also the id that sendCertifiData sends.
     */
    @Override
    public void clickokBtn(String area_name, String areaid) {
        et_fin_area.setText(area_name);
        finEntry.areaid = areaid;
        finEntry.area_name = area_name;
    }

    @Override
    protected FinanceCertificationPresenter loadPresenter() {
        return new FinanceCertificationPresenter();
    }

    /**
     * The stored draft is used when one exists, otherwise a new one is made. The name,
     * organisation and duty are prefilled from ConfigUtils only when all three are empty, so a
     * partly filled draft is never overwritten. The fields are filled before the area request, so
     * a saved area name shows even offline.
     */
    @Override
    protected void initData() {
        if (SpUtils.getFinCertification() == null) {
            finEntry = new BusinessEntiy();
        } else {
            finEntry = SpUtils.getFinCertification();
        }
        if (TextUtils.isEmpty(finEntry.person_name) && TextUtils.isEmpty(finEntry.orgname) && TextUtils.isEmpty(finEntry.duty)) {
            finEntry.person_name = ConfigUtils.getCertiyName();
            finEntry.orgname = ConfigUtils.getCertiyUnite();
            finEntry.duty = ConfigUtils.getCertiyPost();
        }
        showHistryDate();
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.getAreaLocation();
        } else {
            urlNow = "1";
            showNoNetWork(true);
        }
    }


    @Override
    protected void initListener() {
        iv_fin_pic_oppositive.setOnClickListener(this);
        iv_fin_pic_posiotive.setOnClickListener(this);
        iv_fin_pic_unit.setOnClickListener(this);
        iv_fin_pic_unit_prove.setOnClickListener(this);
        iv_fin_license.setOnClickListener(this);
        tv_camer_pay_voucher.setOnClickListener(this);
        tv_photo_pay_voucher.setOnClickListener(this);
        tv_cancel_pay_voucher.setOnClickListener(this);
        et_fin_area.setOnClickListener(this);
        et_fin_work.setOnClickListener(this);
        bt_fin_submit.setOnClickListener(this);
        et_fin_beizhu.addTextChangedListener(mTextWatcher);
        ll_unit_prove_select.setOnClickListener(this);

        // Retry handler for the no-network view: it repeats the call named by urlNow if the
        // network is back, and otherwise only shows a toast.
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    if (urlNow.equals("1")) {
                        mPresenter.getAreaLocation();
                    } else if (urlNow.equals("2")) {
                        mPresenter.sendCertifiImage(requestFile);
                    } else if (urlNow.equals("3")) {
                        sendCertifiData();
                    }
                } else {
                    toast("请检查网络");
                }

            }
        });
    }

    /**
     * Prepares the title bar, the photo popup and the dialogs. The submit button is also given a
     * layout listener from CertifiCheck.
     */
    @Override
    protected void initView() {
        imageUri = Uri.fromFile(OpenPhotoAlbum.getImageStoragePath(this));
        WhitePublicTitleView.fullScreen(this);
        title_name_auto.setTitleNam("金融认证");
        title_name_auto.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SwitchActivityManager.exitActivity(FinanceCertificationActivity.this);
            }
        });
        // Creates the popup and finds its three rows, which initListener then registers for
        // clicks.
        initIosPop();
        certifiySureDialog = new CertifiySureDialog(mContext);
        payErroDialog = new PayErroDialog(this, 5);
        certifiySureDialog.setCertifyCallBack(this);
        bt_fin_submit.getViewTreeObserver().addOnGlobalLayoutListener(
                CertifiCheck.mOnGlobalLayoutListener(bt_fin_submit));

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_certification;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            case R.id.et_fin_area:
                //点击了地区
                if (options1Items.size() != 0) {
                    if (mPickerViewManager == null) {
                        mPickerViewManager = new PickerViewManager(this, options1Items, options2Items, options3Items);
                        mPickerViewManager.setOnAreaOkListenner(this);
                    }
                    mPickerViewManager.show();
                } else {
                    toast("地区列表为空");
                }
                break;
            case R.id.et_fin_work:
                //点击了行业
                SwitchActivityManager.startCertificationIndustryActivity(mContext, "2");
                break;
            case R.id.bt_fin_submit:
                //点击了提交
                senddata();

                break;
            case R.id.iv_fin_license:
                mCurrentImageView = iv_fin_license;
                showPop(iv_fin_license);
                break;
            case R.id.iv_fin_pic_posiotive:
                mCurrentImageView = iv_fin_pic_posiotive;
                showPop(iv_fin_pic_posiotive);
                break;
            case R.id.iv_fin_pic_oppositive:
                //点击了反面照片
                mCurrentImageView = iv_fin_pic_oppositive;
                showPop(iv_fin_pic_oppositive);
                break;
            case R.id.iv_fin_pic_unit://资格认证
            case R.id.iv_fin_pic_unit_prove://企业证明盖章
                // These two slots share one branch; the tapped view itself becomes the current
                // slot.
                mCurrentImageView = (ImageView) v;
                showPop((ImageView) v);
                break;
            case R.id.tv_camer_pay_voucher:
                // The camera needs camera permission first, then storage (request 1007). If either
                // is not yet granted, the camera is opened later from onRequestPermissionsResult.
                hidePop();
                if (requestCamera(this)) {
                    if (AppUtils.requestStorage(this, 1007)) {
                        openCamera();
                    }
                }
                break;
            case R.id.tv_photo_pay_voucher:
                hidePop();
                // The album needs only storage permission, requested with code 1005.
                if (AppUtils.requestStorage(FinanceCertificationActivity.this, 1005)) {
                    openPhoto();
                }
                break;
            case R.id.tv_cancel_pay_voucher:
                hidePop();
                break;
            case R.id.ll_unit_prove_select:
                //点击了同意承诺书
                if (!isSelct) {
                    iv_unit_prove_select.setImageResource(R.mipmap.ic_certify_select_true);
                    isSelct = true;
                } else {
                    iv_unit_prove_select.setImageResource(R.mipmap.ic_certify_select_false);
                    isSelct = false;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks are ignored. Request 1000 carries an album URI, and request 1001 reuses
        // cameraFile. The decoder is given mCurrentImageView, and a null byte array means nothing
        // is uploaded.
        if (resultCode == RESULT_OK) {
            //从相册选择
            if (requestCode == 1000) {
                byte[] fileBytes2 = OpenPhotoAlbum.decodeUriBitArray(mContext, data.getData(), mCurrentImageView);
                if (fileBytes2 != null) {
                    createFileIcon(fileBytes2);
                }
            }
            //照相
            else if (requestCode == 1001) {
                byte[] fileBytes1 = OpenPhotoAlbum.decodeFileBitArray(mContext, cameraFile, mCurrentImageView);
                if (fileBytes1 != null) {
                    createFileIcon(fileBytes1);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps the picked bytes as a multipart/form-data body. The body is stored before the network
     * check, so a retry with urlNow "2" has it available.
     */
    public void createFileIcon(byte[] fileBytes) {
        requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileBytes);
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.sendCertifiImage(requestFile);
        } else {
            urlNow = "2";
            showNoNetWork(true);
        }
    }
    /**
     * Inflates the camera/album/cancel popup content once; showPop reuses the same view for every
     * image slot.
     */
    public void initIosPop() {
        iosPopupWindow = new IosPopupWindow(this, this);
        popContentView = LayoutInflater.from(this).inflate(R.layout.pop_ios_camer_photo, null);
        tv_camer_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_cancel_pay_voucher);
        payVoucherDialog = new PayVoucherDialog(mContext, 1);
        payVoucherDialog.setCancelable(false);

    }

    //设置联动地区列表
    public void setAreaDate(AddressDtailsEntity areaEntity) {
        ArrayList<JsonBean> jsonBean = areaEntity.getContent();
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCate().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCate().get(c).getArea_name();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList_Name = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCate().get(c).getCate() == null || jsonBean.get(i).getCate().get(c).getCate().size() == 0) {
                    City_AreaList_Name.add("");
                } else {
                    for (int a = 0; a < jsonBean.get(i).getCate().get(c).getCate().size(); a++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCate().get(c).getCate().get(a).getArea_name();
                        City_AreaList_Name.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList_Name);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    @Override
    protected void onDestroy() {
        // Saves the current form back into the draft, trimming each field, and stores it so a
        // later visit restores it. The image URLs are already on the draft from the upload
        // replies.
        finEntry.area_name = paseString(et_fin_area);
        finEntry.industry_name = paseString(et_fin_work);
        finEntry.orgname = paseString(et_fin_unit_name);
        finEntry.legalman = paseString(et_fin_unit_person);
        finEntry.mobile = paseString(et_fin_phone);
        finEntry.address = paseString(et_fin_location);
        finEntry.range = paseString(et_fin_range);
        finEntry.scale = paseString(et_fin_scale);
        finEntry.person_name = paseString(et_fin_person_name);
        finEntry.card = paseString(et_fin_person_card);
        finEntry.duty = paseString(et_fin_person_work);
        finEntry.user_comment = et_fin_beizhu.getText().toString();
        finEntry.is_legal_person = isSelct ? "1":"2";
        SpUtils.setFinCertification(finEntry);
        super.onDestroy();
    }

    /**
     * Fills every field from the draft. Image slots are loaded only for non-empty URLs, and the
     * checkbox icon is set only when is_legal_person is "1".
     */
    public void showHistryDate() {
        if (finEntry != null) {
            et_fin_area.setText(finEntry.area_name);
            et_fin_work.setText(finEntry.industry_name);
            et_fin_unit_name.setText(finEntry.orgname);
            et_fin_unit_person.setText(finEntry.legalman);
            et_fin_phone.setText(finEntry.mobile);
            et_fin_location.setText(finEntry.address);
            et_fin_range.setText(finEntry.range);
            et_fin_scale.setText(finEntry.scale);
            et_fin_person_name.setText(finEntry.person_name);
            et_fin_person_card.setText(finEntry.card);
            et_fin_person_work.setText(finEntry.duty);
            et_fin_beizhu.setText(finEntry.user_comment);
            if (!TextUtils.isEmpty(finEntry.frontpic)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, finEntry.frontpic, iv_fin_pic_posiotive);
            }
            if (!TextUtils.isEmpty(finEntry.behindpic)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, finEntry.behindpic, iv_fin_pic_oppositive);
            }
            if (!TextUtils.isEmpty(finEntry.license)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, finEntry.license, iv_fin_license);
            }
            if (!TextUtils.isEmpty(finEntry.afsl)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, finEntry.afsl, iv_fin_pic_unit);
            }
            if (!TextUtils.isEmpty(finEntry.prove)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, finEntry.prove, iv_fin_pic_unit_prove);
            }
            if (!TextUtils.isEmpty(finEntry.is_legal_person) && finEntry.is_legal_person.equals("1")){
                isSelct = true;
                iv_unit_prove_select.setImageResource(R.mipmap.ic_certify_select_true);
            }else {
                isSelct = false;
            }
            // Remark counter with a limit of 500. The branch is chosen on the raw length, but the
            // number shown uses the trimmed length: 480 characters shows "20字", and 510 shows
            // "-10字" in the warning colour.
            if (et_fin_beizhu.getText() != null && et_fin_beizhu.getText().toString().length() > 500) {
                tv_count.setText("-" + (et_fin_beizhu.getText().toString().trim().length() - 500) + "字");
                tv_count.setTextColor(Color.parseColor("#de3031"));
            } else if (et_fin_beizhu.getText() != null && et_fin_beizhu.getText().toString().length() <= 500) {
                tv_count.setText((500 - et_fin_beizhu.getText().toString().trim().length()) + "字");
                tv_count.setTextColor(Color.parseColor("#999999"));
            }

        }
    }

    /**
     * Returns the trimmed text, or "" when getText is null. Input made only of spaces is also
     * cleared from the field itself.
     */
    public String paseString(CheckEditText checkEditText) {
        if (checkEditText.getText() != null) {
            String string = checkEditText.getText().toString().trim();
            if (TextUtils.isEmpty(string))
                checkEditText.setText("");
            return string;
        }
        return "";

    }

    /**
     * Picks up the industry name and id from the stored draft, so a choice made on the industry
     * screen reaches this form when it returns. Only the industry fields are copied.
     */
    @Override
    protected void onResume() {
        BusinessEntiy historBean = SpUtils.getFinCertification();
        if (historBean != null) {
            finEntry.industry_name = historBean.industry_name;
            finEntry.industry_id = historBean.industry_id;
            et_fin_work.setText(historBean.industry_name);
        }
        super.onResume();
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so each tap reports a single
     * problem. The text fields come first, then the ID number format, then the four required
     * images. The proof image is needed only when the checkbox is off, and a remark over 500
     * characters opens payErroDialog. Only when every check passes is the confirm dialog shown,
     * and only while the activity is still alive.
     */
    public void senddata() {
        if (TextUtils.isEmpty(paseString(et_fin_area))) {
            erroshow(et_fin_area, "请选择所在地区");
        } else if (TextUtils.isEmpty(paseString(et_fin_work))) {
            erroshow(et_fin_work, "请选择所属行业");
        } else if (TextUtils.isEmpty(paseString(et_fin_unit_name))) {
            erroshow(et_fin_unit_name, "企业名称不能为空");
        } else if (TextUtils.isEmpty(paseString(et_fin_unit_person))) {
            erroshow(et_fin_unit_person, "企业法人不能为空");
        } else if (TextUtils.isEmpty(paseString(et_fin_phone))) {
            erroshow(et_fin_phone, "办公电话不能为空");
        } else if (TextUtils.isEmpty(paseString(et_fin_location))) {
            erroshow(et_fin_location, "注册地址不能为空");
        } else if (TextUtils.isEmpty(paseString(et_fin_person_name))) {
            erroshow(et_fin_person_name, "真实姓名不能为空");
        } else if(et_fin_person_name.getText().toString().length()<2){
            erroshow(et_fin_person_name, "姓名2-10个字");
        } else if (TextUtils.isEmpty(paseString(et_fin_person_card))) {
            erroshow(et_fin_person_card, "身份证号不能为空");
        } else if (!CertifiCheck.checkIdCard(paseString(et_fin_person_card))) {
            erroshow(et_fin_person_card, "身份证号不正确");
        } else if (TextUtils.isEmpty(paseString(et_fin_person_work))) {
            erroshow(et_fin_person_work, "单位职务不能为空");
        } else if (TextUtils.isEmpty(finEntry.frontpic)) {
            // Both ID-photo checks scroll relative to the front-photo slot, plus 1000 pixels.
            sv_fin.smoothScrollTo(0, iv_fin_pic_posiotive.getTop() + 1000);
            toast("请上传手持身份证正面照片");
        } else if (TextUtils.isEmpty(finEntry.behindpic)) {
            sv_fin.smoothScrollTo(0, iv_fin_pic_posiotive.getTop() + 1000);
            toast("请上传手持身份证反面照片");
        } else if (TextUtils.isEmpty(finEntry.license)) {
            sv_fin.smoothScrollTo(0, iv_fin_license.getTop() + 1000);
            toast("请上传企业营业执照");
        } else if (TextUtils.isEmpty(finEntry.afsl)) {
            // The last two images are at the bottom of the form, so the view scrolls fully down.
            sv_fin.fullScroll(View.FOCUS_DOWN);
            toast("请上传金融牌照");
        }else if (!isSelct && TextUtils.isEmpty( finEntry.prove)) {
            sv_fin.fullScroll(View.FOCUS_DOWN);
            toast("请上传企业证明盖章");
        } else if (et_fin_beizhu.getText() != null && et_fin_beizhu.getText().toString().length() > 500) {
            if (payErroDialog != null && !payErroDialog.isShowing()) {
                payErroDialog.show();
            }
        } else {
            if(this == null ||isDestroyed() || isFinishing()){
            }else{
                certifiySureDialog.show();
            }
            }

    }

    /**
     * Focuses the field, scrolls it into view and tints its parent. The area, industry, unit name
     * and legal person fields scroll to their own top, while the others scroll 500 pixels further.
     * The parent is cast to LinearLayout, so each checked field must sit directly inside one.
     */
    public void erroshow(CheckEditText item, String erro) {
        item.requestFocus();
        if (item == et_fin_area || item == et_fin_work || item == et_fin_unit_name || item == et_fin_unit_person|| item == et_fin_unit_person) {
            sv_fin.smoothScrollTo(0, item.getTop());
        } else {
            sv_fin.smoothScrollTo(0, item.getTop() + 500);
        }
        ((LinearLayout) item.getParent()).setBackgroundColor(Color.parseColor("#f5c0c2"));
        toast(erro);
    }

    /**
     * Confirm dialog callback. It sends now, or marks "3" for retry when offline, and closes the
     * dialog in both cases.
     */
    @Override
    public void clickokBtn() {
        if (AppUtils.isAccessNetwork(mContext)) {
            sendCertifiData();
        } else {
            urlNow = "3";
            showNoNetWork(true);
        }
        if (certifiySureDialog.isShowing()) {
            certifiySureDialog.cancel();
        }
    }

    /**
     * Text fields are read fresh from the form, while the area id, industry id and image URLs come
     * from the draft. "2" is passed as a fixed second argument, and the phone is the logged-in
     * user's from ConfigUtils.
     */
    public void sendCertifiData() {
        mPresenter.sendFinCertification(finEntry.areaid, "2", finEntry.industry_id, paseString(et_fin_unit_name), paseString(et_fin_unit_person), paseString(et_fin_phone), paseString(et_fin_location), paseString(et_fin_range), paseString(et_fin_scale), paseString(et_fin_person_name), paseString(et_fin_person_card), ConfigUtils.getUserphone(), paseString(et_fin_person_work), finEntry.frontpic, finEntry.behindpic, finEntry.license, finEntry.prove,finEntry.afsl, et_fin_beizhu.getText().toString(), isSelct?"1":"2");
    }

    /**
     * Updates the remark counter as the user types, using the same 500 limit and colours as
     * showHistryDate.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.toString().length() > 500) {
                tv_count.setText("-" + (s.toString().trim().length() - 500) + "字");
                tv_count.setTextColor(Color.parseColor("#de3031"));
            } else if (s != null && s.toString().length() <= 500) {
                tv_count.setText((500 - s.toString().trim().length()) + "字");
                tv_count.setTextColor(Color.parseColor("#999999"));
            }
        }
    };
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1006 comes from requestCamera and 1007 from the storage request before the camera.
        // Either one, once granted, opens the camera; only the first result is checked.
        if(requestCode == 1006 || requestCode == 1007){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               openCamera();
            }
        }
        else if(requestCode == 1005){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPhoto();
            }
        }
    }
    public void hidePop() {
        if (iosPopupWindow != null &&iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }
    }
    /**
     * The previous cameraFile is passed in, and the helper's returned file replaces it for the
     * 1001 result.
     */
    public void openCamera() {
        cameraFile = OpenPhotoAlbum.selectPicFromCamera(this,cameraFile);
    }

    public void openPhoto() {
        OpenPhotoAlbum.getPickFromGallery(this);
    }

    /**
     * Below the version that AppUtils.afterM checks for, this returns true with no request.
     * Otherwise, if the camera permission is missing, it asks for storage and camera together
     * under 1006 and returns false, so the caller waits for the permission result.
     */
    public boolean requestCamera(Activity activity) {
        boolean isGrant = true;
        if (AppUtils.afterM()) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 1006);
                isGrant = false;
            }
        }
        return isGrant;
    }
    /**
     * Shows the shared popup content anchored to the tapped view.
     */
    public void showPop(View view) {
        iosPopupWindow.showPop(popContentView, view);
    }
}
