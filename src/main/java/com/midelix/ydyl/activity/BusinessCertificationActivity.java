/*
 * Runs a business certification form: it restores a saved draft into the fields, loads an area
 * tree from the presenter and turns it into three parallel picker lists, and uploads each chosen
 * photo, storing the returned value on the draft entity. It then checks the form and, after a
 * confirmation dialog, submits it through the presenter. All form state lives in businessEntiy:
 * onDestroy writes it to SpUtils, and initData reads it back on the next visit. A photo goes
 * through these steps: tap a slot, choose camera or gallery in the popup, pass the permission
 * checks, onActivityResult, createFileIcon, the presenter upload, then sucessImageInfo. A failed
 * request is recorded in urlNow, so a click on the no-network view repeats only that request.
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
import com.midelix.ydyl.Presener.BusinessCertificationPresenter;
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
 * Serves as the presenter's view, receiving a success and a failure callback for each of the three
 * requests. It also listens for the area picker's result and the confirmation dialog's result, and
 * both arrive through the two clickokBtn overloads.
 */
public class BusinessCertificationActivity extends BaseActivity<BusinessCertificationPresenter> implements GovernmentCertificationView, CertifiySureDialog.CertifyCallBack, PickerViewManager.AreaOkListenner {


    @BindView(R.id.title_name_auto)
    WhitePublicTitleView title_name_auto;
    @BindView(R.id.iv_bus_pic_posiotive)//正面
            ImageView iv_bus_pic_posiotive;

    @BindView(R.id.iv_bus_pic_oppositive)//反面
            ImageView iv_bus_pic_oppositive;
    @BindView(R.id.iv_bus_pic_unit)
    ImageView iv_bus_pic_unit;
    @BindView(R.id.iv_bus_pic_unit_prove)
    ImageView iv_bus_pic_unit_prove;
    @BindView(R.id.bt_bus_submit)
    Button bt_bus_submit;
    @BindView(R.id.sv_bus)
    ScrollView sv_bus;
    @BindView(R.id.et_bus_area)
    CheckEditText et_bus_area;
    @BindView(R.id.et_bus_work)
    CheckEditText et_bus_work;
    @BindView(R.id.et_bus_unit_name)
    CheckEditText et_bus_unit_name;
    @BindView(R.id.et_bus_unit_person)
    CheckEditText et_bus_unit_person;
    @BindView(R.id.et_bus_phone)
    CheckEditText et_bus_phone;
    @BindView(R.id.et_bus_location)
    CheckEditText et_bus_location;
    @BindView(R.id.et_bus_bank)
    CheckEditText et_bus_bank;
    @BindView(R.id.et_bus_bank_name)
    CheckEditText et_bus_bank_name;
    @BindView(R.id.et_bus_open_card)
    CheckEditText et_bus_open_card;
    @BindView(R.id.et_bus_range)
    CheckEditText et_bus_range;
    @BindView(R.id.et_bus_scale)
    CheckEditText et_bus_scale;
    @BindView(R.id.et_bus_person_name)
    CheckEditText et_bus_person_name;
    @BindView(R.id.et_bus_person_card)
    CheckEditText et_bus_person_card;
    @BindView(R.id.et_bus_person_work)
    CheckEditText et_bus_person_work;
    @BindView(R.id.et_bus_beizhu)
    EditText et_bus_beizhu;

    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Tapping this row toggles isSelct and swaps the check icon beside it.
     */
    @BindView(R.id.ll_unit_prove_select)
    LinearLayout ll_unit_prove_select;
    @BindView(R.id.iv_unit_prove_select)
    ImageView iv_unit_prove_select;
    /**
     * Created in initView with this activity as its callback; senddata shows it once every check
     * passes.
     */
    CertifiySureDialog certifiySureDialog;

    /**
     * Province level of the area picker. options2Items and options3Items are kept in step with it
     * by index: entry i of each belongs to province i.
     */
    ArrayList<JsonBean> options1Items = new ArrayList<>();
    //地区城市列表
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //地区街道列表
    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    // 上传图片的请求体
    RequestBody requestFile;

    IosPopupWindow iosPopupWindow;
    View popContentView;

    TextView tv_camer_pay_voucher, tv_photo_pay_voucher, tv_cancel_pay_voucher;

    /**
     * Image slot tapped most recently. It is set before the popup opens and read again when the
     * picked photo is decoded and when the upload result arrives, so it decides which entity field
     * gets the uploaded value. Tapping a different slot while an upload is pending sends that
     * upload's result to the new slot.
     */
    ImageView mCurrentImageView;
    /**
     * Draft of the whole form. It is loaded from SpUtils in initData, updated by callbacks and
     * written back in onDestroy; pictures, areaid and industry_id live only here, not in any text
     * field.
     */
    BusinessEntiy businessEntiy;
    PayErroDialog payErroDialog;
    PayVoucherDialog payVoucherDialog;
    PickerViewManager mPickerViewManager;

    Uri imageUri;
    /**
     * Holds the file returned by the camera launcher, so the 1001 branch of onActivityResult can
     * decode the photo from it.
     */
    File cameraFile;
    /**
     * Names the request the no-network view repeats: "1" for the area list, "2" for an image
     * upload, "3" for the certification submit. The empty default matches none of these, so a
     * retry click does nothing until a failure sets it.
     */
    String urlNow = "";
    /**
     * When true, senddata stops requiring the proof photo. The flag is sent and saved as "1", and
     * false as "2".
     */
    boolean isSelct = false;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    public void sucessInfo(CertificationEntity certificationEntity) {
        // Clears any no-network view left from an earlier failure before leaving for the success
        // screen.
        showNoNetWork(false);
        SwitchActivityManager.startCertificationSucActivity(mContext);
    }

    @Override
    public void failInfo(int erroCode, String msg) {
        toast(msg);
        // Only error code 408 switches to the retry view and marks the submit for repetition; any
        // other code just shows the message.
        if (erroCode == 408) {
            urlNow = "3";
            showNoNetWork(true);
        }
    }

    @Override
    public void sucessAreaInfo(AddressDtailsEntity addressDtailsEntity) {
        // A successful load removes the no-network view and fills the picker lists.
        showNoNetWork(false);
        setAreaDate(addressDtailsEntity);
    }

    @Override
    public void failAreaInfo(int erroCode, String msg) {
        toast(msg);
        // Error code 408 marks the area list, so a retry click calls getAreaLocation again.
        if (erroCode == 408) {
            urlNow = "1";
            showNoNetWork(true);
        }
    }

    @Override
    public void sucessImageInfo(UpFileEntity upFileEntity) {
        showNoNetWork(false);
        // Does nothing unless a slot was tapped and the server returned content. The slot is
        // matched by identity to choose the entity field: front, back, license or proof.
        if (mCurrentImageView != null && upFileEntity.getContent() != null) {
            if (mCurrentImageView == iv_bus_pic_posiotive) {
                businessEntiy.frontpic = upFileEntity.getContent();
            } else if (mCurrentImageView == iv_bus_pic_oppositive) {
                businessEntiy.behindpic = upFileEntity.getContent();
            } else if (mCurrentImageView == iv_bus_pic_unit) {
                businessEntiy.license = upFileEntity.getContent();
            } else if (mCurrentImageView == iv_bus_pic_unit_prove) {
                businessEntiy.prove = upFileEntity.getContent();
            }
            // Shows the uploaded picture in the slot it belongs to, with the launcher icon as
            // fallback.
            AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, upFileEntity.getContent(), mCurrentImageView);
        }
    }

    @Override
    public void failImageInfo(int erroCode, String msg) {
        toast(erroCode + "");
        // With error code 408, the retry view can resend the saved requestFile for this image.
        if (erroCode == 408) {
            urlNow = "2";
            showNoNetWork(true);

        }
    }

    @Override
    protected BusinessCertificationPresenter loadPresenter() {
        return new BusinessCertificationPresenter();
    }

    @Override
    protected void initData() {

        // Resumes the draft saved by onDestroy, or starts an empty one the first time.
        if (SpUtils.getBusinessCertification() == null) {
            businessEntiy = new BusinessEntiy();
        } else {
            businessEntiy = SpUtils.getBusinessCertification();
        }
        // Profile values are filled in only when all three fields are empty. If the draft already
        // has an orgname but no person_name, nothing is copied, so a partly edited draft is never
        // overwritten.
        if (TextUtils.isEmpty(businessEntiy.person_name) && TextUtils.isEmpty(businessEntiy.orgname) && TextUtils.isEmpty(businessEntiy.duty)) {
            businessEntiy.person_name = ConfigUtils.getCertiyName();
            businessEntiy.orgname = ConfigUtils.getCertiyUnite();
            businessEntiy.duty = ConfigUtils.getCertiyPost();
        }
        // Fields are filled before the network check, so the saved draft shows even offline.
        showHistryDate();
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.getAreaLocation();
        } else {
            // With no network the area request is marked for retry instead of being sent.
            urlNow = "1";
            showNoNetWork(true);
            toast("请检查网络");
        }
    }

    @Override
    protected void initListener() {
        iv_bus_pic_oppositive.setOnClickListener(this);
        iv_bus_pic_posiotive.setOnClickListener(this);
        iv_bus_pic_unit.setOnClickListener(this);
        iv_bus_pic_unit_prove.setOnClickListener(this);
        tv_camer_pay_voucher.setOnClickListener(this);
        tv_photo_pay_voucher.setOnClickListener(this);
        tv_cancel_pay_voucher.setOnClickListener(this);
        et_bus_area.setOnClickListener(this);
        et_bus_work.setOnClickListener(this);
        bt_bus_submit.setOnClickListener(this);
        ll_unit_prove_select.setOnClickListener(this);
        et_bus_beizhu.addTextChangedListener(mTextWatcher);
        // The retry click first checks the network again and then repeats only the request named
        // by urlNow.
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    if (urlNow.equals("1")) {
                        mPresenter.getAreaLocation();
                    } else if (urlNow.equals("2")) {
                        // The image retry resends the last request body; if no photo was ever
                        // picked, there is nothing to resend.
                        if (requestFile != null) {
                            mPresenter.sendCertifiImage(requestFile);
                        }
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
     * Keeps the remark counter under et_bus_beizhu up to date.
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
            // The 500 limit is tested on the raw length, but the figure shown uses the trimmed
            // length. For example, 510 characters with no surrounding spaces show "-10字" in the
            // over-limit colour, and 480 show "20字".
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
    protected void initView() {
        imageUri = Uri.fromFile(OpenPhotoAlbum.getImageStoragePath(this));
        WhitePublicTitleView.fullScreen(this);
        title_name_auto.setTitleNam("企业认证");
        title_name_auto.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(BusinessCertificationActivity.this);
            }
        });
        initIosPop();
        certifiySureDialog = new CertifiySureDialog(mContext);
        certifiySureDialog.setCertifyCallBack(this);
        payErroDialog = new PayErroDialog(BusinessCertificationActivity.this, 5);
        // Attaches a layout listener built by CertifiCheck for the submit button.
        bt_bus_submit.getViewTreeObserver().addOnGlobalLayoutListener(CertifiCheck.mOnGlobalLayoutListener(bt_bus_submit));
        CertifiCheck.bankCardNumAddSpace(et_bus_open_card);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_certification;
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_pay_voucher:
                hidePop();
                break;
            case R.id.tv_camer_pay_voucher:
                // The popup is closed first. The camera opens only if both the camera check and
                // the storage request under code 1007 return true; otherwise
                // onRequestPermissionsResult opens it after the grant.
                hidePop();
                if (requestCamera(BusinessCertificationActivity.this)) {
                    if (AppUtils.requestStorage(BusinessCertificationActivity.this, 1007))
                        openCamera();
                }
                break;
            case R.id.tv_photo_pay_voucher:
                hidePop();
                // The gallery needs only the storage check; code 1005 lets the permission result
                // open the gallery later.
                if (AppUtils.requestStorage(BusinessCertificationActivity.this, 1005)) openPhoto();
                break;
            case R.id.iv_bus_pic_posiotive:
                // Each image tap records its slot before showing the popup, so the later photo and
                // upload steps know where the result belongs.
                mCurrentImageView = iv_bus_pic_posiotive;
                showPop(iv_bus_pic_posiotive);
                break;
            case R.id.iv_bus_pic_oppositive:
                mCurrentImageView = iv_bus_pic_oppositive;
                showPop(iv_bus_pic_oppositive);
                break;
            case R.id.iv_bus_pic_unit:
                mCurrentImageView = iv_bus_pic_unit;
                showPop(iv_bus_pic_unit);
                break;
            case R.id.iv_bus_pic_unit_prove:
                mCurrentImageView = iv_bus_pic_unit_prove;
                showPop(iv_bus_pic_unit_prove);
                break;
            case R.id.et_bus_area:
                // The picker can open only after the area list has loaded. It is built once, with
                // this activity as listener, and reused on later taps, so it keeps the lists it
                // was first given.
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
            case R.id.bt_bus_submit:
                senddata();
                break;
            case R.id.et_bus_work:
                // Opens the industry screen with "3"; the chosen industry is read back from
                // SpUtils in onResume.
                SwitchActivityManager.startCertificationIndustryActivity(mContext, "3");
                break;
            case R.id.ll_unit_prove_select:
                // Toggles the flag and its icon together, so the icon always shows isSelct.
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
        // -1 is Activity.RESULT_OK, so canceled or failed picks are ignored.
        if (resultCode == -1) {
            // Code 1000 decodes the picked Uri, and code 1001 decodes the file the camera wrote
            // into cameraFile. A null byte array skips the upload.
            if (requestCode == 1000) {
                byte[] bs = OpenPhotoAlbum.decodeUriBitArray(mContext, data.getData(), mCurrentImageView);
                if (bs != null) {
                    createFileIcon(bs);
                }

            } else if (requestCode == 1001) {
                byte[] bs = OpenPhotoAlbum.decodeFileBitArray(mContext, cameraFile, mCurrentImageView);
                if (bs != null) {
                    createFileIcon(bs);
                }

            }
        }
        // super is called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void clickokBtn(String name, String id) {
        et_bus_area.setText(name);
        businessEntiy.areaid = id;
        businessEntiy.area_name = name;
    }


    public void createFileIcon(byte[] bs) {
        // The bytes are wrapped as a multipart body and kept in requestFile, so the no-network
        // retry can upload the same photo again.
        requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bs);
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.sendCertifiImage(requestFile);
        } else {
            // Offline, the upload is marked as request "2" for the retry view.
            urlNow = "2";
            showNoNetWork(true);
            toast("请检查网络");
        }
    }


    /**
     * 初始化pop,dialog
     */
    public void initIosPop() {
        // The tv_* popup buttons are assigned only here, and initListener uses them, so this must
        // run before listeners are set.
        iosPopupWindow = new IosPopupWindow(BusinessCertificationActivity.this, this);
        // The popup content is inflated separately and passed to showPop on every tap.
        popContentView = LayoutInflater.from(BusinessCertificationActivity.this).inflate(R.layout.pop_ios_camer_photo, null);
        tv_camer_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_cancel_pay_voucher);
        // Builds the voucher dialog so it cannot be dismissed by cancelling.
        payVoucherDialog = new PayVoucherDialog(mContext, 1);
        payVoucherDialog.setCancelable(false);
    }

    /**
     * Turns the nested area tree into the picker's three lists. Example: a province with cities A,
     * with districts x and y, and B, with no districts, adds [A, B] to options2Items and [[x, y],
     * [""]] to options3Items.
     */
    public void setAreaDate(AddressDtailsEntity addressDtailsEntity) {

        ArrayList<JsonBean> options1Items_p = addressDtailsEntity.getContent();
        // The province list is replaced, but the other two lists are appended to, not cleared.
        // They stay aligned with options1Items only if they start empty.
        options1Items = options1Items_p;
        for (int i = 0; i < options1Items_p.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < options1Items_p.get(i).getCate().size(); c++) {//遍历该省份的所有城市
                String CityName = options1Items_p.get(i).getCate().get(c).getArea_name();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items_p.get(i).getCate().get(c).getCate() == null || options1Items_p.get(i).getCate().get(c).getCate().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < options1Items_p.get(i).getCate().get(c).getCate().size(); d++) {//该城市对应地区所有数据
                        String AreaName = options1Items_p.get(i).getCate().get(c).getCate().get(d).getArea_name();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Adds one district list per city, so the second and third levels always have the
                // same length for each province.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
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
        // Saves every field to SpUtils as the screen closes. Pictures, areaid and industry_id are
        // already on the entity. Text fields go through paseString and are trimmed, but the remark
        // is stored as typed.
        businessEntiy.area_name = paseString(et_bus_area);
        businessEntiy.industry_name = paseString(et_bus_work);
        businessEntiy.orgname = paseString(et_bus_unit_name);
        businessEntiy.legalman = paseString(et_bus_unit_person);
        businessEntiy.mobile = paseString(et_bus_phone);
        businessEntiy.address = paseString(et_bus_location);
        businessEntiy.bankname = paseString(et_bus_bank);
        businessEntiy.accountname = paseString(et_bus_bank_name);
        businessEntiy.accountnumber = paseString(et_bus_open_card);
        businessEntiy.range = paseString(et_bus_range);
        businessEntiy.scale = paseString(et_bus_scale);
        businessEntiy.person_name = paseString(et_bus_person_name);
        businessEntiy.card = paseString(et_bus_person_card);
        businessEntiy.duty = paseString(et_bus_person_work);
        businessEntiy.user_comment = et_bus_beizhu.getText().toString();
        // Stored in the same "1"/"2" form that showHistryDate reads back.
        businessEntiy.is_legal_person = isSelct ? "1" : "2";
        SpUtils.setBusinessCertification(businessEntiy);
        super.onDestroy();
    }


    /**
     * Copies the draft into the form. Pictures are loaded only for non-empty values, so empty
     * slots keep their layout image.
     */
    public void showHistryDate() {
        if (businessEntiy != null) {
            et_bus_area.setText(businessEntiy.area_name);
            et_bus_work.setText(businessEntiy.industry_name);
            et_bus_unit_name.setText(businessEntiy.orgname);
            et_bus_unit_person.setText(businessEntiy.legalman);
            et_bus_phone.setText(businessEntiy.mobile);
            et_bus_location.setText(businessEntiy.address);
            et_bus_bank.setText(businessEntiy.bankname);
            et_bus_bank_name.setText(businessEntiy.accountname);
            et_bus_open_card.setText(businessEntiy.accountnumber);
            et_bus_range.setText(businessEntiy.range);
            et_bus_scale.setText(businessEntiy.scale);
            et_bus_person_name.setText(businessEntiy.person_name);
            et_bus_person_card.setText(businessEntiy.card);
            et_bus_person_work.setText(businessEntiy.duty);
            et_bus_beizhu.setText(businessEntiy.user_comment);
            if (!TextUtils.isEmpty(businessEntiy.frontpic)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, businessEntiy.frontpic, iv_bus_pic_posiotive);
            }
            if (!TextUtils.isEmpty(businessEntiy.behindpic)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, businessEntiy.behindpic, iv_bus_pic_oppositive);
            }
            if (!TextUtils.isEmpty(businessEntiy.license)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, businessEntiy.license, iv_bus_pic_unit);
            }
            if (!TextUtils.isEmpty(businessEntiy.prove)) {
                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, businessEntiy.prove, iv_bus_pic_unit_prove);
            }
            // Only "1" sets the flag and its icon; any other value clears the flag and leaves the
            // icon as it is.
            if (!TextUtils.isEmpty(businessEntiy.is_legal_person) && businessEntiy.is_legal_person.equals("1")) {
                isSelct = true;
                iv_unit_prove_select.setImageResource(R.mipmap.ic_certify_select_true);
            } else {
                isSelct = false;
            }
            //根据备注字数更新剩余字数提示
            if (et_bus_beizhu.getText() != null && et_bus_beizhu.getText().toString().length() > 500) {
                tv_count.setText("-" + (et_bus_beizhu.getText().toString().trim().length() - 500) + "字");
                tv_count.setTextColor(Color.parseColor("#de3031"));
            } else if (et_bus_beizhu.getText() != null && et_bus_beizhu.getText().toString().length() <= 500) {
                tv_count.setText((500 - et_bus_beizhu.getText().toString().trim().length()) + "字");
                tv_count.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * Returns the trimmed text, or "" when getText is null. A field holding only whitespace is
     * also cleared on screen, so it looks as empty as the value returned.
     */
    public String paseString(CheckEditText et) {
        String istr = "";
        if (et.getText() != null) {
            istr = et.getText().toString().trim();
            if (TextUtils.isEmpty(istr)) {
                et.setText("");
            }
        }
        return istr;
    }

    @Override
    protected void onResume() {
        // Reads the stored draft on every resume and takes only the industry name and id from it,
        // so an industry stored while this screen was hidden shows up on return.
        BusinessEntiy bEntiySp = SpUtils.getBusinessCertification();
        if (bEntiySp != null) {
            businessEntiy.industry_name = bEntiySp.industry_name;
            businessEntiy.industry_id = bEntiySp.industry_id;
            et_bus_work.setText(bEntiySp.industry_name);
        }
        super.onResume();
    }

    /**
     * Checks the fields in screen order and stops at the first failure, which erroshow focuses and
     * marks. Photos are checked next and the remark length last. Only a form that passes every
     * check opens the confirmation dialog.
     */
    public void senddata() {
        if (TextUtils.isEmpty(paseString(et_bus_area))) {
            erroshow(et_bus_area, "请选择所在地区");
        } else if (TextUtils.isEmpty(paseString(et_bus_work))) {
            erroshow(et_bus_work, "请选择所属行业");
        } else if (TextUtils.isEmpty(paseString(et_bus_unit_name))) {
            erroshow(et_bus_unit_name, "企业名称不能为空");
        } else if (TextUtils.isEmpty(paseString(et_bus_unit_person))) {
            erroshow(et_bus_unit_person, "企业法人不能为空");
        } else if (TextUtils.isEmpty(paseString(et_bus_phone))) {
            erroshow(et_bus_phone, "办公电话不能为空");
        } else if (TextUtils.isEmpty(paseString(et_bus_location))) {
            erroshow(et_bus_location, "注册地址不能为空");
        } else if (TextUtils.isEmpty(paseString(et_bus_bank))) {
            erroshow(et_bus_bank, "企业开户行不能为空");
        } else if (TextUtils.isEmpty(paseString(et_bus_bank_name))) {
            erroshow(et_bus_bank_name, "企业开户名不能为空");
        } else if (TextUtils.isEmpty(paseString(et_bus_open_card))) {
            erroshow(et_bus_open_card, "企业对公账号不能为空");
        } else if (TextUtils.isEmpty(paseString(et_bus_person_name))) {
            erroshow(et_bus_person_name, "真实姓名不能为空");
        } else if (et_bus_person_name.getText().toString().length() < 2) {
            erroshow(et_bus_person_name, "姓名2-10个字");
        } else if (TextUtils.isEmpty(paseString(et_bus_person_card))) {
            erroshow(et_bus_person_card, "身份证号不能为空");
        } else if (!CertifiCheck.checkIdCard(paseString(et_bus_person_card))) {
            erroshow(et_bus_person_card, "身份证号不正确");
        } else if (TextUtils.isEmpty(paseString(et_bus_person_work))) {
            erroshow(et_bus_person_work, "职务信息");
        } else if (TextUtils.isEmpty(businessEntiy.frontpic)) {
            // The photo slots scroll 1000 pixels past their top before the toast is shown.
            sv_bus.smoothScrollTo(0, iv_bus_pic_posiotive.getTop() + 1000);
            toast("请上传手持身份证正面照片");
        } else if (TextUtils.isEmpty(businessEntiy.behindpic)) {
            sv_bus.smoothScrollTo(0, iv_bus_pic_oppositive.getTop() + 1000);
            toast("请上传手持身份证反面照片");
        } else if (TextUtils.isEmpty(businessEntiy.license)) {
            sv_bus.fullScroll(ScrollView.FOCUS_DOWN);
            toast("请上传企业营业执照");
        } else if (!isSelct && TextUtils.isEmpty(businessEntiy.prove)) {
            sv_bus.fullScroll(ScrollView.FOCUS_DOWN);
            toast("请上传企业证明盖章");
        } else if (et_bus_beizhu.getText() != null && et_bus_beizhu.getText().toString().length() > 500) {
            if (payErroDialog != null && !payErroDialog.isShowing()) {
                payErroDialog.show();
            }
        } else {
            // The dialog is not shown once the activity is finishing or destroyed.
            if (this != null && !isDestroyed() && !isFinishing()) {
                certifiySureDialog.show();
            }
        }
    }

    /**
     * Focuses the failing field, scrolls to it and tints its row. The first five fields scroll to
     * their exact top; the rest scroll 500 pixels further.
     */
    public void erroshow(CheckEditText et, String erromsg) {
        et.requestFocus();
        if (et == et_bus_area || et == et_bus_work || et == et_bus_unit_name || et == et_bus_unit_person || et == et_bus_phone) {
            sv_bus.smoothScrollTo(0, et.getTop());
        } else {
            sv_bus.smoothScrollTo(0, et.getTop() + 500);
        }
        ((LinearLayout) et.getParent()).setBackgroundColor(Color.parseColor("#f5c0c2"));
        toast(erromsg);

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

    /**
     * Collects the request from two sources. The area id, industry id and picture values come from
     * the entity; the text fields are read fresh from the screen. The phone comes from
     * ConfigUtils, and the remark is sent untrimmed. The last argument sends the isSelct flag as
     * "1" or "2".
     */
    public void sendCertifiData() {
        mPresenter.sendBusCertificationInfo(businessEntiy.areaid, "3", businessEntiy.industry_id, paseString(et_bus_unit_name),
                paseString(et_bus_unit_person), paseString(et_bus_phone), paseString(et_bus_location), paseString(et_bus_range), paseString(et_bus_scale),
                paseString(et_bus_person_name), paseString(et_bus_person_card), ConfigUtils.getUserphone(), paseString(et_bus_person_work),
                businessEntiy.frontpic, businessEntiy.behindpic, businessEntiy.license, businessEntiy.prove, paseString(et_bus_bank),
                paseString(et_bus_bank_name), paseString(et_bus_open_card), et_bus_beizhu.getText().toString(), isSelct ? "1" : "2");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1006 || requestCode == 1007) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else if (requestCode == 1005 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openPhoto();
        }
    }

    /**
     * Safe to call when the popup was never created or is already closed.
     */
    public void hidePop() {
        if (iosPopupWindow != null) {
            if (iosPopupWindow.isShowing()) iosPopupWindow.dismiss();
        }
    }

    public void openCamera() {
        // The returned file replaces cameraFile, so onActivityResult reads the photo from the
        // latest capture.
        cameraFile = OpenPhotoAlbum.selectPicFromCamera(BusinessCertificationActivity.this, cameraFile);
    }

    public void openPhoto() {
        OpenPhotoAlbum.getPickFromGallery(BusinessCertificationActivity.this);
    }

    /**
     * Returns true right away before the version check in AppUtils.afterM, or when the camera is
     * already granted. Otherwise it asks for storage and camera together under code 1006 and
     * returns false, leaving the camera to onRequestPermissionsResult.
     */
    public boolean requestCamera(Activity mActivity) {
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

    /**
     * Shows the shared popup content anchored to the tapped image view.
     */
    public void showPop(View view) {
        iosPopupWindow.showPop(popContentView, view);
    }

}
