/*
 * Runs the form screen where a user fills in a project and publishes it. Each field opens a child
 * screen or a popup, and onActivityResult copies the returned values into the labels and into
 * fields that hold ids and text: cover_url, pro_content, the industry ids and the region ids. Type
 * and cooperation lists, the preview address and default covers come either from a cached JSON
 * string or from the presenter. The region tree comes either from SpUtils or from the presenter. A
 * chosen cover image is taken from the gallery or camera, cropped, compressed and uploaded, and
 * the returned address becomes cover_url. Submitting asks for confirmation, hands every value to
 * the presenter, and on success shows a dialog; a delayed message then closes the screen with
 * result code 222.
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
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AddressDtailsEntity;
import com.midelix.ydyl.Entity.JsonBean;
import com.midelix.ydyl.Entity.ProReleaseDefaultInfoEntity;
import com.midelix.ydyl.Entity.ProReleaseEntity;
import com.midelix.ydyl.Entity.RegionEntity;
import com.midelix.ydyl.Entity.ReleaseEntity;
import com.midelix.ydyl.Entity.ReleaseProInfoEntity;
import com.midelix.ydyl.Presener.ReleaseProjectActivityPersenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.ReleaseProjectActivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.CustomImageView;
import com.midelix.ydyl.Widget.IosDialog;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.MustFillTextView;
import com.midelix.ydyl.adapter.ReleaseProCooperaListAdapter;
import com.midelix.ydyl.adapter.ReleaseProTypeListAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.MyOSSUtils;
import com.midelix.ydyl.tools.OpenPhotoAlbum;
import com.midelix.ydyl.tools.ProPickerViewManager;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the presenter's view and receives two callbacks: the no-argument clickokBtn from the
 * discard dialog and the six-argument clickokBtn from the three-level area picker.
 */
public class ReleaseProjectActivity extends BaseActivity<ReleaseProjectActivityPersenter> implements ReleaseProjectActivityView, ClearContentDialog.DialogCallBack, ProPickerViewManager.ProAreaOkListenner {

    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.base_name)
    LinearLayout baseName;
    @BindView(R.id.base_content)
    LinearLayout baseContent;
    @BindView(R.id.base_jiantou)
    LinearLayout baseJiantou;
    @BindView(R.id.introduce_name)
    LinearLayout introduceName;
    @BindView(R.id.introduce_content)
    LinearLayout introduceContent;
    @BindView(R.id.introduce_right)
    LinearLayout introduceRight;
    @BindView(R.id.cover_layout)
    RelativeLayout coverLayout;
    @BindView(R.id.invest_name)
    LinearLayout investName;
    @BindView(R.id.invest_content)
    LinearLayout investContent;
    @BindView(R.id.release_line)
    View releaseLine;
    @BindView(R.id.invest_right)
    LinearLayout investRight;
    @BindView(R.id.release_commit)
    TextView releaseCommit;
    @BindView(R.id.translucent_tv)
    TextView translucentTv;
    @BindView(R.id.release_title_layout)
    RelativeLayout releaseTitleLayout;
    @BindView(R.id.release_preview)
    TextView releasePreview;
    @BindView(R.id.release_project_cover)
    CustomImageView releaseProjectCover;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.project_type)
    TextView projectType;
    @BindView(R.id.project_classify)
    TextView projectClassify;
    @BindView(R.id.project_cooperation)
    TextView projectCooperation;
    @BindView(R.id.project_address)
    TextView projectAddress;
    @BindView(R.id.project_contact_name)
    TextView projectContactName;
    @BindView(R.id.project_contact_phone)
    TextView projectContactPhone;
    @BindView(R.id.project_money)
    TextView projectMoney;
    @BindView(R.id.project_analog_money)
    TextView projectAnalogMoney;
    @BindView(R.id.project_introduce)
    TextView projectIntroduce;
    @BindView(R.id.project_key_word)
    TextView projectKeyWord;
    @BindView(R.id.project_cate_mtv)
    MustFillTextView projectCateMtv;
    @BindView(R.id.project_money_mtv)
    MustFillTextView projectMoneyMtv;
    @BindView(R.id.project_ismoney_mtv)
    MustFillTextView projectIsMoneyMtv;
    @BindView(R.id.project_address_mtv)
    MustFillTextView projectAddressMtv;

    private TextView tv_camer_pay_voucher, tv_photo_pay_voucher, tv_cancel_pay_voucher, tv_video_pay_voucher;
    //裁剪后图片的保存位置
    private Uri cutimg_uri;
    // 调用照相机获取的图片文件
    private File cameraFile;
    /**
     * Placeholder drawable. The cover view is compared with this same instance to tell whether a
     * real cover has been loaded yet; onResume, the commit button, infoIsNull, isCanBack and the
     * preview callback all depend on that test.
     */
    private Drawable drawables;

    private String toservice_cover;
    /**
     * Address of the cover sent to the server. It is set by the upload callback for request 1004,
     * or by the preview callback when no cover was picked.
     */
    private String cover_url;
    /**
     * Ids of the chosen project type and cooperation type, stored as strings. They are set in the
     * popup item handler together with the matching label text.
     */
    private String pro_type_toservice, pro_cooperate_toservice;

    /**
     * Rich-text body returned by RichTextActivity (request 8). Its image addresses go into
     * pro_content_img_list.
     */
    private String pro_content;
    private List<String> pro_content_img_list = new ArrayList<>();
    /**
     * One of the server's default covers, chosen at random on the cached path in initData. The
     * preview callback uses it when the user picked no cover and the body has no images.
     */
    private String service_cover_url;

    /**
     * First- and second-level industry ids returned by the classify screen (request 2 with result
     * code 2).
     */
    private String classify_one_id, classify_two_id;
    private IosDialog iosDialog;
    private String preview_url;
    /**
     * First-level industry position last picked. It is passed back to the classify screen so it
     * reopens there; before any pick it is 0.
     */
    private int one_pisition;
    private int two_pisition = -1;
    /**
     * Opaque rich-text state returned by RichTextActivity and handed back to it, so the editor can
     * restore earlier content.
     */
    private String pro_object;
    private ClearContentDialog back_content_dialog;
    private IosDialog success_Dialog;
    private ReleaseProTypeListAdapter releaseProTypeListAdapter;
    private ReleaseProCooperaListAdapter releaseProCooperaListAdapter;
    //提交成功后延时关闭页面
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (success_Dialog != null && success_Dialog.isShowing()) {
                    success_Dialog.dismiss();
                }
                Intent intent = new Intent();
                intent.putExtra("isrelease", true);
                setResult(222, intent);
                SwitchActivityManager.exitActivity(ReleaseProjectActivity.this);
            }
        }
    };
    /**
     * Region ids sent to the server. The picker sets all three. The region screen (request 10)
     * sets only p_area_id, as a comma-separated code list.
     */
    private String p_area_id;
    private String p_city_id;
    private String p_county_id;
    private View pop_project_type;
    ProPickerViewManager mPickerViewManager;
    /**
     * Type and cooperation lists shown in the shared popup list. The cached path in initData
     * replaces them; successDefaultInfo appends to them.
     */
    private List<ProReleaseDefaultInfoEntity.ContentBean.ProTypeBean> pro_type_list = new ArrayList<>();
    private List<ProReleaseDefaultInfoEntity.ContentBean.ProCooperateTypeBean> pro_cooperate_type_list = new ArrayList<>();
    private TextView pop_hot_cancel;
    private ListView pop_hot_listView;
    private View pop_hotlayout;
    /**
     * Tells the shared popup list which list it is showing. It is set just before the popup opens
     * and read in the item-click handler to choose the list that positions index into.
     */
    private Boolean isProType = false;
    private IosPopupWindow iosPopupWindow;


    @Override
    public void showLoading() {
        setShowLoading(true);
    }


    @Override
    public void hideLoading() {
        setShowLoading(false);
    }


    @Override
    protected ReleaseProjectActivityPersenter loadPresenter() {
        return new ReleaseProjectActivityPersenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_project;
    }

    /**
     * True selects the three-level area picker; false selects the multi-select
     * SelectRegionActivity. Only selectProType changes it.
     */
    private boolean isInvest = true;

    @Override
    protected void initData() {
        // Region data comes from the SpUtils cache when present; otherwise it is fetched and
        // cached later in sucessAreaInfo.
        if (SpUtils.getAddressObject() == null) {
            mPresenter.getAreaLocation();

        } else {
            setAreaDate((AddressDtailsEntity) SpUtils.getAddressObject());
        }
        // Fixed file into which crops are written. Request 1004 decodes the cropped cover from
        // here.
        cutimg_uri = Uri.fromFile(OpenPhotoAlbum.getcutImageStoragePath(this));
        // Both adapters are created before the default info is loaded, because the cached branch
        // below and successDefaultInfo both push lists into them.
        releaseProTypeListAdapter = new ReleaseProTypeListAdapter(pro_type_list, mContext);
        releaseProCooperaListAdapter = new ReleaseProCooperaListAdapter(mContext, pro_cooperate_type_list);
        // A true Constans.isUpdata forces a fresh fetch even when a cache exists.
        // successDefaultInfo resets it to false, so later visits read the cache.
        if (Constans.isUpdata) {
            mPresenter.getProDefaultInfo();
        } else {
            if (AppUtils.loadLocation_info(mContext) != null && !AppUtils.loadLocation_info(mContext).equals("")) {
                String locationInfo = AppUtils.loadLocation_info(mContext);
                ProReleaseDefaultInfoEntity release_default_info_entity = new Gson().fromJson(locationInfo, ProReleaseDefaultInfoEntity.class);
                preview_url = release_default_info_entity.getContent().getPreview_url();
                Random random = new Random();
                // nextInt(2) yields 0 or 1, so the cached default-cover list must hold at least
                // two entries.
                int a = random.nextInt(2);
                service_cover_url = release_default_info_entity.getContent().getDefault_cover_pic().get(a);
                Log.e("ReleaseProjectActivity", "service_cover_url" + service_cover_url);
                pro_type_list = release_default_info_entity.getContent().getPro_type();
                pro_cooperate_type_list = release_default_info_entity.getContent().getPro_cooperate_type();
                releaseProTypeListAdapter.setPro_type_list(pro_type_list);
                releaseProCooperaListAdapter.setPro_type_list(pro_cooperate_type_list);
            } else {
                mPresenter.getProDefaultInfo();
            }
        }

        // The popup views created here are dereferenced in initListener, so initListener has to
        // run after this.
        initpop();
    }

    /***
     * 是否显示半透明
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Shows the translucent overlay and switches to CENTER_CROP only when the cover is no
        // longer the placeholder.
        if (releaseProjectCover.getDrawable().equals(drawables)) {
            translucentTv.setVisibility(View.GONE);
        } else {
            releaseProjectCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            translucentTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        tv_photo_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1005 must match the branch in onRequestPermissionsResult that opens
                // the album once storage access is granted.
                if (AppUtils.requestStorage(ReleaseProjectActivity.this, 1005)) {
                    hidePop();
                    openPhoto();//打开相册
                }
            }
        });
        tv_camer_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs both the camera and storage checks. Codes 1006 and 1007 both
                // lead to openCamera in onRequestPermissionsResult.
                if (requestCamera(ReleaseProjectActivity.this)) {
                    if (AppUtils.requestStorage(ReleaseProjectActivity.this, 1007)) {
                        hidePop();
                        openCamera();//打开相机
                    }
                }

            }
        });
        tv_cancel_pay_voucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
        pop_hot_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes whichever list isProType says is loaded. Each id becomes a
                // string by concatenation with "".
                if (isProType) {
                    projectType.setText(pro_type_list.get(position).getTypename());
                    pro_type_toservice = pro_type_list.get(position).getId() + "";
                    hidePop();
                } else {
                    projectCooperation.setText(pro_cooperate_type_list.get(position).getCootypename());
                    pro_cooperate_toservice = pro_cooperate_type_list.get(position).getId() + "";
                    hidePop();
                    // Picking a cooperation type also relabels the form and clears the chosen
                    // region, because that choice decides which region selector is used.
                    selectProType(pro_cooperate_type_list.get(position).getCootypename());
                }
            }
        });
        pop_hot_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
    }

    /*
    * 根据合作方式切换各项标题，并清空已选地区
    * */
    public void selectProType(String cootypename) {
        // isInvest is reset first, so only a name matched by the second branch switches to
        // multi-region mode. Branches are tested in order, so a name containing both the first and
        // second keywords is handled by the first. If no branch matches, the labels stay as they
        // were, but the address is still cleared below.
        isInvest = true;
        if (cootypename.contains("融资")) {
            projectCateMtv.setText("所属行业");
            projectAddressMtv.setText("项目地区");
            projectMoneyMtv.setText("融资金额");
            projectIsMoneyMtv.setText("拟融资金额");
        } else if (cootypename.contains("投资")) {
            isInvest = false;
            projectCateMtv.setText("投资行业");
            projectAddressMtv.setText("投资地区");
            projectMoneyMtv.setText("投资金额");
            projectIsMoneyMtv.setText("拟投资金额");
        } else if (cootypename.contains("合作")) {
            projectCateMtv.setText("所属行业");
            projectAddressMtv.setText("项目地区");
            projectMoneyMtv.setText("投资金额");
            projectIsMoneyMtv.setText("拟投资金额");
        } else if (cootypename.contains("政府招商")) {
            projectCateMtv.setText("招商行业");
            projectAddressMtv.setText("项目地区");
            projectMoneyMtv.setText("投资金额");
            projectIsMoneyMtv.setText("拟投资金额");
        }
        // The address text is cleared in every case, so infoIsNull will ask for a region again
        // after the mode changes.
        projectAddress.setText("");
        if (!isInvest) {
            // In multi-region mode only p_area_id is filled later by request 10, so the city and
            // county ids from an earlier picker choice are emptied.
            p_city_id = "";
            p_county_id = "";
        } else {
            // In picker mode the check flags kept for the region screen are reset, so a later
            // switch back starts with nothing selected.
            for (RegionEntity entity : mRegionList) {
                entity.setCheck(false);
            }


        }
    }


    /**
     * Flat province list with check flags, filled by setAreaDate. It is sent to
     * SelectRegionActivity, and its flags are synced from that screen's result.
     */
    private ArrayList<RegionEntity> mRegionList = new ArrayList<>();

    @Override
    protected void initView() {

        drawables = ContextCompat.getDrawable(this, R.mipmap.release_add_pic);
        // This exact drawable instance is what every "no cover yet" comparison tests against.
        releaseProjectCover.setImageDrawable(drawables);
        AppUtils.fullScreen(ReleaseProjectActivity.this, "#ffffff");
        back_content_dialog = new ClearContentDialog(this, 4);
        back_content_dialog.setDialogCallBack(this);
        success_Dialog = new IosDialog(mContext, "<font color='#000000'><big>提交成功</big></font><br><br><font color='#FF0000'>3-5</font> <font color='#555555'>个工作日为您反馈结果</font>", true);
        iosDialog = new IosDialog(mContext, "内容无误，确认提交？", "确定", "再看看");
        iosDialog.setDialogCallBack(new IosDialog.IosDialogCallBack() {
            @Override
            public void clickIosokBtn() {
                // Runs only after infoIsNull passed, so both amount labels are non-empty. Cutting
                // the last character removes the suffix that onActivityResult appends (for example
                // "120万" becomes "120").
                mPresenter.releaseProject(projectName.getText().toString(), pro_content.toString(), cover_url, projectKeyWord.getText().toString(),
                        projectMoney.getText().toString().substring(0, projectMoney.getText().toString().length() - 1).toString(),
                        projectAnalogMoney.getText().toString().substring(0, projectAnalogMoney.getText().toString().length() - 1).toString(),
                        p_area_id, p_city_id, p_county_id, pro_cooperate_toservice, pro_type_toservice,
                        classify_one_id, classify_two_id,
                        projectContactName.getText().toString(), projectContactPhone.getText().toString());
            }
        });
    }

    private void initpop() {
        iosPopupWindow = new IosPopupWindow(mContext, ReleaseProjectActivity.this);
        // Two popup bodies share one IosPopupWindow: popContentView for the cover source and
        // pop_hotlayout for the type and cooperation lists.
        pop_project_type = LayoutInflater.from(mContext).inflate(R.layout.pop_project_type, null);

        popContentView = LayoutInflater.from(ReleaseProjectActivity.this).inflate(
                R.layout.release_select_pop, null);

        tv_camer_pay_voucher = (TextView) popContentView
                .findViewById(R.id.tv_camer_pay_voucher);
        tv_photo_pay_voucher = (TextView) popContentView
                .findViewById(R.id.tv_photo_pay_voucher);
        tv_cancel_pay_voucher = (TextView) popContentView
                .findViewById(R.id.tv_cancel_pay_voucher);
        // The video option is kept so the cover click can hide it.
        tv_video_pay_voucher = (TextView) popContentView.findViewById(R.id.tv_video_pay_voucher);
        pop_hotlayout = LayoutInflater.from(mContext).inflate(R.layout.pop_hotlayout, null);
        pop_hot_listView = (ListView) pop_hotlayout.findViewById(R.id.pop_hot_listview);
        pop_hot_cancel = (TextView) pop_hotlayout.findViewById(R.id.pop_hot_cancel);
    }


    @Override
    protected void otherViewClick(View view) {

    }

    @OnClick({R.id.project_name, R.id.project_classify, R.id.project_key_word, R.id.project_money, R.id.project_analog_money,
            R.id.project_address, R.id.project_contact_name, R.id.project_contact_phone, R.id.title_back, R.id.release_preview,
            R.id.release_project_cover, R.id.release_commit, R.id.project_introduce, R.id.project_type, R.id.project_cooperation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // With nothing entered the page closes at once. Otherwise the discard dialog
                // opens, and its clickokBtn closes the page.
                if (isCanBack()) {
                    SwitchActivityManager.exitActivity(this);
                } else {
                    back_content_dialog.show();
                }
                break;
            case R.id.project_cooperation:
                // Type and cooperation share pop_hot_listView and its popup. The flag and adapter
                // are swapped before showing so the item handler reads the right list.
                if (iosPopupWindow != null && !iosPopupWindow.isShowing()) {
                    isProType = false;
                    releaseProCooperaListAdapter.setPro_type_list(pro_cooperate_type_list);
                    pop_hot_listView.setAdapter(releaseProCooperaListAdapter);
                    iosPopupWindow.showPop(pop_hotlayout, projectAnalogMoney);
                }

                break;
            case R.id.project_type:
                if (iosPopupWindow != null && !iosPopupWindow.isShowing()) {
                    isProType = true;
                    releaseProTypeListAdapter.setPro_type_list(pro_type_list);
                    pop_hot_listView.setAdapter(releaseProTypeListAdapter);
                    iosPopupWindow.showPop(pop_hotlayout, projectAnalogMoney);
                }
                break;
            // Request codes 1 to 7 open the same child screen in different modes. Each code has a
            // matching case in onActivityResult that reads back its own extra.
            case R.id.project_name:
                SwitchActivityManager.startReleaseProjectTwolevel(this, 1, projectName.getText().toString().trim());
                break;
            case R.id.project_classify:
                // The current label, the last first-level position and the second-level data are
                // passed so the classify screen can restore the earlier choice.
                SwitchActivityManager.startReleaseProjectTwolevelProtype(this, 2, projectCateMtv.getText().toString().trim(), one_pisition, mIndustryData);
                break;
            case R.id.project_key_word:
                SwitchActivityManager.startReleaseProjectTwolevel(this, 7, projectKeyWord.getText().toString().trim());
                break;
            case R.id.project_contact_name:
                SwitchActivityManager.startReleaseProjectTwolevel(this, 3, projectContactName.getText().toString().trim());
                break;
            case R.id.project_contact_phone:
                SwitchActivityManager.startReleaseProjectTwolevel(this, 4, projectContactPhone.getText().toString().trim());
                break;
            case R.id.project_money:
                // A filled amount ends with the suffix added in onActivityResult, which is cut
                // before editing ("120万" is passed as "120"). An empty label is passed unchanged,
                // which avoids substring(0, -1).
                if (!projectMoney.getText().toString().equals("")) {
                    SwitchActivityManager.startReleaseProjectTwolevel(this, 5, projectMoney.getText().toString().substring(0, projectMoney.getText().toString().length() - 1));
                } else {
                    SwitchActivityManager.startReleaseProjectTwolevel(this, 5, projectMoney.getText().toString());
                }
                break;
            case R.id.project_analog_money:
                if (!projectAnalogMoney.getText().toString().equals(""))
                    SwitchActivityManager.startReleaseProjectTwolevel(this, 6, projectAnalogMoney.getText().toString().substring(0, projectAnalogMoney.getText().toString().length() - 1));
                else {
                    SwitchActivityManager.startReleaseProjectTwolevel(this, 6, projectAnalogMoney.getText().toString());
                }
                break;
            case R.id.release_preview:
                startIntentpreview();
                break;
            case R.id.project_address:
                // Region selection is blocked until setAreaDate has filled options1Items.
                if (options1Items.size() != 0) {
                    if (isInvest) {
                        // The picker is built once, from the list objects held at that moment, and
                        // then reused.
                        if (mPickerViewManager == null) {
                            mPickerViewManager = new ProPickerViewManager(this, options1Items, options2Items, options3Items);
                            mPickerViewManager.setOnAreaOkListenner(this);
                        }
                        mPickerViewManager.show();
                    } else {
                        // Multi-region mode sends the check-flagged list and reads the selection
                        // back under request 10.
                        Intent intent = new Intent(ReleaseProjectActivity.this, SelectRegionActivity.class);
                        intent.putExtra("addresslist", mRegionList);
                        startActivityForResult(intent, 10);
                    }
                } else {
                    toast("地区列表为空");
                }
                break;
            case R.id.project_introduce:
                // Request 8 returns the body, its image list and editor state; pro_object restores
                // earlier content.
                Intent intent3 = new Intent(ReleaseProjectActivity.this, RichTextActivity.class);
                intent3.putExtra("pro_object", pro_object);
                startActivityForResult(intent3, 8);
                break;
            case R.id.release_project_cover:
                if (iosPopupWindow != null && !iosPopupWindow.isShowing()) {
                    // Only still images are wanted for the cover, so the video entry is hidden.
                    if (tv_video_pay_voucher != null) {
                        tv_video_pay_voucher.setVisibility(View.GONE);
                    }
                    iosPopupWindow.showPop(popContentView, releaseProjectCover);
                }
                break;
            case R.id.release_commit:
                // The confirmation dialog opens only when the cover and every field in infoIsNull
                // are filled.
                if (releaseProjectCover.getDrawable().equals(drawables)) {
                    toast("请上传封面图");
                } else {
                    if (infoIsNull()) {
                        if (iosDialog != null && !iosDialog.isShowing())
                            iosDialog.show();
                    }
                }
                break;
        }
    }


    /**
     * Second-level industry data returned by the classify screen and handed back to it when it is
     * reopened.
     */
    private ArrayList<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean> mIndustryData = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Form results use request codes 1 to 10. The image flow below uses 1000, 1001 and 1004,
        // so the two switches never handle the same code.
        switch (requestCode) {
            case 1://项目名称
                if (data != null) {
                    projectName.setText(data.getStringExtra("pro_name"));
                }
                break;
            case 2://项目分类
                if (data != null) {
                    // The classify screen confirms a choice with result code 2. Any other code
                    // leaves the earlier classification in place.
                    if (resultCode == 2) {
                        projectClassify.setText(data.getStringExtra("pro_classify"));
                        one_pisition = data.getIntExtra("one_pisition", 0);
                        classify_one_id = data.getStringExtra("classify_one_id");
                        classify_two_id = data.getStringExtra("classify_two_id");
                        mIndustryData = (ArrayList<ProReleaseDefaultInfoEntity.ContentBean.IndustryContentBean.IndustryTwoBean>) data.getSerializableExtra("classify_two_data");
                        LogUtils.e("syq",classify_two_id);
                    }

                }
                break;
            case 3://联系人
                if (data != null) {
                    projectContactName.setText(data.getStringExtra("pro_contact_name"));
                }
                break;
            case 4://联系方式
                if (data != null) {
                    projectContactPhone.setText(data.getStringExtra("pro_contact_phone"));
                }
                break;
            case 5://投资金额说明
                if (data != null) {
                    // Leading zeros are stripped and the unit suffix is added: "00120" becomes
                    // "120万", and "0" becomes just "万".
                    String money = data.getStringExtra("pro_money").replaceAll("^(0+)", "");
                    projectMoney.setText(money + "万");
                }
                break;
            case 6://拟投资金额说明
                if (data != null) {
                    String stringExtra = data.getStringExtra("pro_analog_money").replaceAll("^(0+)", "");
                    projectAnalogMoney.setText(stringExtra + "万");
                }
                break;
            case 7://关键词
                if (data != null) {
                    projectKeyWord.setText(data.getStringExtra("pro_keyword"));
                }
                break;
            case 8://项目介绍
                if (data != null) {
                    if (data.getStringExtra("pro_content").toString() != null) {
                        pro_content = data.getStringExtra("pro_content").toString();
                        pro_content_img_list = data.getStringArrayListExtra("img_list");
                        pro_object = data.getStringExtra("pro_object");
                        // A fixed marker is shown instead of the body, so infoIsNull and isCanBack
                        // see this field as filled.
                        projectIntroduce.setText("已填写");
                    }
                }
                break;
            case 9://预览回调
                // Result 222 means the release already happened from the preview screen, so the
                // same result is passed on and this page closes too.
                if (resultCode == 222) {
                    Intent intent2 = getIntent();
                    intent2.putExtra("isrelease", true);
                    setResult(222, intent2);
                    SwitchActivityManager.exitActivity(this);
                } else {
                    // With no cover chosen, a cover is filled in after returning from preview.
                    // With no body images the random default cover becomes cover_url; otherwise
                    // the first body image is shown.
                    if (releaseProjectCover.getDrawable().equals(drawables)) {
                        if (pro_content_img_list.size() < 1) {

                            cover_url = service_cover_url;
                            AppUtils.loadBitmap(mContext, R.mipmap.contactus_error_img, cover_url, releaseProjectCover);
                        } else if (pro_content_img_list.size() >= 1) {
                            AppUtils.loadBitmap(mContext, R.mipmap.contactus_error_img, pro_content_img_list.get(0), releaseProjectCover);
                        }
                    }
                }
                break;
            case 10:
                if (resultCode == 1701 || data != null) {
                    // All flags are cleared and then set again from the returned list, so
                    // deselected regions lose their check.
                    for (RegionEntity entity : mRegionList) {
                        entity.setCheck(false);
                    }
                    ArrayList<RegionEntity> addresslist = (ArrayList<RegionEntity>) data.getSerializableExtra("result_addresslist");
                    StringBuilder sb = new StringBuilder();
                    StringBuilder area_sb = new StringBuilder();
                    // Names are joined by "、" and codes by ",", with no separator after the last
                    // item. For example names A, B with codes 11, 12 give "A、B" and "11,12".
                    for (int i = 0; i < addresslist.size(); i++) {
                        if (i == addresslist.size() - 1) {
                            sb.append(addresslist.get(i).getAreaName());
                            area_sb.append(addresslist.get(i).getAreaCode());
                        } else {
                            sb.append(addresslist.get(i).getAreaName());
                            sb.append("、");
                            area_sb.append(addresslist.get(i).getAreaCode());
                            area_sb.append(",");
                        }
                        for (RegionEntity entity : mRegionList) {
                            // Regions are matched by area code to carry the selection back onto
                            // the shared list.
                            if (entity.getAreaCode() == addresslist.get(i).getAreaCode()) {
                                entity.setCheck(true);
                            }
                        }
                    }
                    projectAddress.setText(sb.toString());
                    p_area_id = area_sb.toString();
                }
                break;
        }
        // 相册
        switch (requestCode) {
            case 1004://裁剪结果
                if (data != null) {
                    //裁剪后的封面图
                    Bitmap bit = OpenPhotoAlbum.decodeUriBitmap(mContext, cutimg_uri);
                    if (bit != null) {
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        // Compressed at full JPEG quality into memory. The bytes are uploaded
                        // under a name built from the current time in milliseconds, the MD5 of the
                        // token and ".jpg".
                        bit.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                        byte[] oss_byteArray = outStream.toByteArray();
                        showLoading();
                        MyOSSUtils.getInstance().upImage(this, new MyOSSUtils.OssUpCallback() {
                            @Override
                            public void successImg(final String img_url) {
                                hideLoading();
                                if (img_url != null) {
                                    cover_url = img_url;
                                    // View changes are posted to the UI thread. The resize suffix
                                    // asks the image service for a copy sized to the cover view.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            AppUtils.loadBitmap(mContext, R.mipmap.contactus_error_img, img_url + addUrlSiaze(releaseProjectCover.getWidth(), releaseProjectCover.getHeight()), releaseProjectCover);
                                            // Same overlay rule as onResume, applied at once so
                                            // the overlay appears without waiting for the next
                                            // resume.
                                            if (releaseProjectCover.getDrawable().equals(drawables)) {
                                                translucentTv.setVisibility(View.GONE);
                                            } else {
                                                releaseProjectCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                translucentTv.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                } else {
                                    toast("上传错误");
                                }
                            }

                            @Override
                            public void successVideo(String videoUri) {

                            }

                            @Override
                            public void inProgress(long progress, long zong) {

                            }
                        }, System.currentTimeMillis() + AppUtils.MD5(ConfigUtils.getToken()) + ".jpg", oss_byteArray);
                    } else {
                        toast("已取消");
                    }

                } else {
                    toast("已取消");
                }
                break;
            case 1000://相册选图后裁剪
                if (data != null && releaseProjectCover != null) {
                    // The gallery pick is cropped square to the view's size into cutimg_uri, and
                    // request 1004 then uploads it.
                    OpenPhotoAlbum.CutPic_Square(ReleaseProjectActivity.this, data.getData(), cutimg_uri, releaseProjectCover.getWidth(), releaseProjectCover.getHeight());
                }
                break;
            case 1001://照相
                // cameraFile was returned by openCamera. A missing or unreadable file is treated
                // as a cancelled capture.
                if (cameraFile != null && cameraFile.canRead()) {
                    Uri imgUri = FileProvider.getUriForFile(mContext, "com.midelix.ydyl.fileprovider", cameraFile);
                    // From Android 7.0 a content Uri from FileProvider is used for the crop; older
                    // versions crop from a plain file Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                        if (imgUri != null) {
                            OpenPhotoAlbum.CutPic_Square(ReleaseProjectActivity.this, imgUri, cutimg_uri, releaseProjectCover.getWidth(), releaseProjectCover.getHeight());
                        } else {
                            toast("已取消");
                        }
                    } else {
                        OpenPhotoAlbum.CutPic_Square(ReleaseProjectActivity.this, Uri.fromFile(cameraFile), cutimg_uri, releaseProjectCover.getWidth(), releaseProjectCover.getHeight());
                    }
                } else {
                    toast("已取消");
                }
                break;
        }
    }

    @Override
    public void sucessAreaInfo(AddressDtailsEntity entity) {
        // Builds the picker lists and caches the entity, so the next initData skips the network
        // call.
        setAreaDate(entity);
        SpUtils.setAddressObject(entity);
    }

    @Override
    public void failAreaInfo(int errcode, String msg) {
        toast(msg);
    }

    @Override
    public void successDefaultInfo(ProReleaseDefaultInfoEntity release_default_info_entity) {

        Gson gsons = new Gson();
        // The entity is saved as JSON; initData parses it back on its cached path.
        String lo_json = gsons.toJson(release_default_info_entity);
        AppUtils.savelocation_info(mContext, lo_json);
        preview_url = release_default_info_entity.getContent().getPreview_url();
        Random random = new Random(2);
        // Appended into the lists the adapters already hold, not replaced.
        pro_type_list.addAll(release_default_info_entity.getContent().getPro_type());
        pro_cooperate_type_list.addAll(release_default_info_entity.getContent().getPro_cooperate_type());
        releaseProTypeListAdapter.setPro_type_list(pro_type_list);
        releaseProCooperaListAdapter.setPro_type_list(pro_cooperate_type_list);
        SpUtils.savaProSigna(release_default_info_entity.getContent().getSignature());
        // Later entries to this screen read the cached JSON instead of fetching again.
        Constans.isUpdata = false;
    }

    @Override
    public void sucessReleasrpro(ReleaseEntity entity) {
        // With no success dialog, no close message is posted and the page stays open.
        if (success_Dialog != null) {
            success_Dialog.show();
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessageDelayed(msg, 2000);
        }

    }

    /**
     * Parallel lists for the picker: options2Items[i] holds the city names of province i, and
     * options3Items[i][j] the district names of city j in that province.
     */
    ArrayList<JsonBean> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //设置三级地址数据
    public void setAreaDate(AddressDtailsEntity addressDtailsEntity) {
        // options1Items is replaced. mRegionList, options2Items and options3Items are appended to,
        // so they must start empty for the indexes to line up.
        ArrayList<JsonBean> list = addressDtailsEntity.getContent();
        options1Items = list;
        /**
         *   添加三级联动数据   options2Items和options3Items没有个级别层次关系不会显示数据
         */
        for (int i = 0; i < list.size(); i++) {
            mRegionList.add(new RegionEntity(list.get(i).getArea_name(), list.get(i).getArea_code(), list.get(i).getArea_pid()));
            // 遍历该省份的所有城市
            ArrayList<String> city_list = new ArrayList<>();
            ArrayList<ArrayList<String>> area_group = new ArrayList<>();
            for (int j = 0; j < list.get(i).getCate().size(); j++) {
                String city_name = list.get(i).getCate().get(j).getArea_name();
                city_list.add(city_name);
                // 该城市对应地区所有数据
                ArrayList<String> area_list = new ArrayList<>();
                // A city without districts gets a single empty entry so the third column still has
                // one row per city. For example, a province with cities C1 (districts D1, D2) and
                // C2 (none) gives [[C1, C2]] and [[[D1, D2], [""]]].
                if (list.get(i).getCate().get(j).getCate() == null || list.get(i).getCate().get(j).getCate().size() == 0) {
                    area_list.add("");
                } else {
                    for (int k = 0; k < list.get(i).getCate().get(j).getCate().size(); k++) {
                        String area_text = list.get(i).getCate().get(j).getCate().get(k).getArea_name();
                        area_list.add(area_text);

                    }
                }
                area_group.add(area_list);
            }
            options2Items.add(city_list);
            options3Items.add(area_group);
        }
    }

    public boolean requestCamera(Activity activity) {
        // Only the camera permission is checked. When it is missing, both storage and camera are
        // requested under code 1006 and false is returned, and the camera opens later from
        // onRequestPermissionsResult. Below Android M, or when already granted, it returns true at
        // once.
        if (AppUtils.afterM() && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1006);
            return false;
        } else {
            //已获取到摄像头权限
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1005) {
            // Only the first result is read. For 1006 that is the storage entry, the first
            // permission requested in requestCamera.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //允许 拥有 相册读写
                hidePop();
                openPhoto();//打开相册
            }
        } else if (requestCode == 1006 || requestCode == 1007) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //允许 拥有 打开摄像头
                hidePop();
                openCamera();
            }
        }

    }

    public void hidePop() {
        // The one popup window serves both the cover-source menu and the type/cooperation list, so
        // this closes whichever is showing.
        if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
            iosPopupWindow.dismiss();
        }

    }

    /**
     * 打开照相
     */
    public void openCamera() {
        // The returned file is stored so request 1001 can read the photo from it.
        cameraFile = OpenPhotoAlbum.selectPicFromCamera(ReleaseProjectActivity.this, cameraFile);
    }

    /**
     * 打开相册
     */
    public void openPhoto() {
        OpenPhotoAlbum.getPickFromGallery(ReleaseProjectActivity.this);
    }

    private View popContentView;//弹窗

    /**
     * 生产图片后缀url
     *
     * @param h
     * @param w
     * @return
     */
    private String addUrlSiaze(int h, int w) {
        // Builds an image-processing query that fills and crops to the given size, for example h =
        // 300, w = 300 gives "?x-oss-process=image/resize,m_fill,h_300,w_300".
        String str = "?x-oss-process=image/resize,m_fill,h_" + h + ",w_" + w;
        return str;
    }

    /**
     * 基本信息判断
     */
    private Boolean infoIsNull() {
        // Returns true only when everything is filled. Checks run in this order and only the first
        // missing item is reported.
        if (releaseProjectCover.getDrawable().equals(drawables)) {
            toast("请上传封面图");
            return false;
        } else if (TextUtils.isEmpty(projectName.getText().toString())) {
            toast("项目名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(projectType.getText().toString())) {
            toast("项目类型不能为空");
            return false;
        } else if (TextUtils.isEmpty(projectClassify.getText().toString())) {
            toast("项目分类不能为空");
            return false;
        } else if (TextUtils.isEmpty(projectCooperation.getText().toString())) {
            toast("合作方式不能为空");
            return false;
        } else if (TextUtils.isEmpty(projectAddress.getText().toString())) {
            toast("项目地址不能为空");
            return false;
        } else if (TextUtils.isEmpty(projectContactName.getText().toString())) {
            toast("联系人姓名不能为空");
            return false;
        } else if (TextUtils.isEmpty(projectContactPhone.getText().toString())) {
            toast("联系人电话不能为空");
            return false;
        } else if (TextUtils.isEmpty(projectMoney.getText().toString())) {
            toast("投资金额不能为空");
            return false;
        } else if (TextUtils.isEmpty(projectAnalogMoney.getText().toString())) {
            toast("拟投金额不能为空");
            return false;
        } else if (TextUtils.isEmpty(projectIntroduce.getText().toString())) {
            toast("项目介绍不能为空");
            return false;
        } else if (TextUtils.isEmpty(projectKeyWord.getText().toString())) {
            toast("项目关键词不能为空");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 未填写任何内容时可直接返回
     */
    private Boolean isCanBack() {
        // True only when the cover is still the placeholder and every text field is empty; then
        // leaving needs no confirmation.
        if (releaseProjectCover.getDrawable().equals(drawables) &&
                TextUtils.isEmpty(projectName.getText().toString()) &&
                TextUtils.isEmpty(projectType.getText().toString()) &&
                TextUtils.isEmpty(projectClassify.getText().toString()) &&
                TextUtils.isEmpty(projectCooperation.getText().toString()) &&
                TextUtils.isEmpty(projectAddress.getText().toString()) &&
                TextUtils.isEmpty(projectContactName.getText().toString()) &&
                TextUtils.isEmpty(projectContactPhone.getText().toString()) &&
                TextUtils.isEmpty(projectMoney.getText().toString()) &&
                TextUtils.isEmpty(projectAnalogMoney.getText().toString()) &&
                TextUtils.isEmpty(projectIntroduce.getText().toString()) &&
                TextUtils.isEmpty(projectKeyWord.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 预览
     */
    private void startIntentpreview() {
        // Preview requires the same completeness as submitting. Because each label is set together
        // with its id, a passed check means the type and cooperation ids used below are already
        // set.
        if (infoIsNull()) {
            Intent intent2 = new Intent(ReleaseProjectActivity.this, PreViewReleaseActivity.class);//预览根据类似是否传pro
            intent2.putExtra("ispro", true);
            intent2.putExtra("url", preview_url);
            ProReleaseEntity pro_release_entity = new ProReleaseEntity();
            // With fewer than two body images only the cover is passed for preview; with two or
            // more, the cover plus the first two images are joined with commas, e.g. "c,a,b".
            if (pro_content_img_list.size() < 2) {
                intent2.putExtra("cover", cover_url);
                intent2.putExtra("has", true);
                pro_release_entity.setPro_preview(cover_url);
                pro_release_entity.setIfChooseCover(false);
            } else {
                intent2.putExtra("cover", cover_url
                        + "," + pro_content_img_list.get(0)
                        + "," + pro_content_img_list.get(1));
                intent2.putExtra("has", true);
                pro_release_entity.setIfChooseCover(false);
                pro_release_entity.setPro_preview(cover_url);
            }
            pro_release_entity.setPro_title(projectName.getText().toString());
            pro_release_entity.setReg_name(ConfigUtils.getMyName());
            pro_release_entity.setPro_cooperate_type_id(projectCooperation.getText().toString());//合作方式
            pro_release_entity.setPro_industry(projectClassify.getText().toString());//项目行业
            pro_release_entity.setPro_address(projectAddress.getText().toString());//项目地址
            pro_release_entity.setPro_total_invest(projectMoney.getText().toString().substring(0, projectMoney.getText().toString().length() - 1).toString());//投资金额
            pro_release_entity.setPro_need_invest(projectAnalogMoney.getText().toString().substring(0, projectAnalogMoney.getText().toString().length() - 1).toString());//拟投金额
            pro_release_entity.setPro_content(pro_content.toString());//内容图文
            pro_release_entity.setPro_type(projectType.getText().toString());//项目类型
            pro_release_entity.setPro_linkmen(projectContactName.getText().toString());//真实姓名
            pro_release_entity.setPro_linkmen_phone(projectContactPhone.getText().toString());//联系方式
            Gson info_gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
            // The preview gets display text (names and labels) under pro_content and server-side
            // ids under toservice_info. Its result comes back as request 9.
            intent2.putExtra("pro_content", info_gson.toJson(pro_release_entity));

            /**
             * 传给服务器的参数
             */
            ReleaseProInfoEntity release_json_info = new ReleaseProInfoEntity();
            release_json_info.setPro_title(projectName.getText().toString());
            release_json_info.setPro_content(pro_content.toString());
            release_json_info.setPro_total_invest(projectMoney.getText().toString().substring(0, projectMoney.getText().toString().length() - 1).toString());
            release_json_info.setPro_need_invest(projectAnalogMoney.getText().toString().substring(0, projectAnalogMoney.getText().toString().length() - 1).toString());
            release_json_info.setPro_cooperate_type_id(pro_cooperate_toservice.toString());
            release_json_info.setPro_type_id(pro_type_toservice.toString());
            release_json_info.setPro_preview(cover_url.toString());
            release_json_info.setPro_keywords(projectKeyWord.getText().toString());
            release_json_info.setArea_id(p_area_id);
            release_json_info.setCity_id(p_city_id);
            release_json_info.setCounty_id(p_county_id);
            release_json_info.setPro_industry_one(classify_one_id);
            release_json_info.setPro_industry_two(classify_two_id);
            release_json_info.setLinkmen(projectContactName.getText().toString());
            release_json_info.setLinkmen_phone(projectContactPhone.getText().toString());
            intent2.putExtra("toservice_info", info_gson.toJson(release_json_info));
            startActivityForResult(intent2, 9);
        }
    }


    private String parseUnicodeToStr(String str) {
        // Each decimal entity like "&#65;" is replaced by the character with that code, cast to
        // char, so codes above 65535 are cut off; a bare "&#;" makes parseInt throw.
        String regex = "&#\\d*;";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String strNum = matcher.group(0);
            String dealStr = strNum.replaceAll("(&#)|;", "");
            int Code = Integer.parseInt(dealStr);
            char splitCh = (char) Code;
            matcher.appendReplacement(sb, Character.toString(splitCh));
        }
        // appendTail copies the text after the last entity, so "a&#66;c" becomes "aBc".
        matcher.appendTail(sb);
        return sb.toString();
    }

    @Override
    public void clickokBtn() {
        // Confirming the discard dialog closes the page without saving anything.
        SwitchActivityManager.exitActivity(ReleaseProjectActivity.this);
    }

    //返回键销毁页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down is handled, so holding Back does not fire the dialog again;
        // returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isCanBack()) {
                SwitchActivityManager.exitActivity(ReleaseProjectActivity.this);
            } else {
                if (back_content_dialog != null)
                    back_content_dialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void clickokBtn(String mCity1Str, String mCity2Str, String mCity3Str, String city_code1, String city_code2, String city_code3) {
        // Only the three-level picker calls this; the address shows as "province-city-district"
        // and all three codes are stored.
        projectAddress.setText(mCity1Str + "-" + mCity2Str + "-" + mCity3Str);
        p_area_id = city_code1;
        p_city_id = city_code2;
        p_county_id = city_code3;
    }
}
