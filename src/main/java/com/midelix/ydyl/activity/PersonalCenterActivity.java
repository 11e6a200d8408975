/*
 * Personal-center screen that loads the signed-in user's details and shows name, avatar,
 * certification state and service info. initData requests details for ConfigUtils.getUid();
 * sucessInfo maps auth_status to a label, whether the header row is clickable, the certification
 * badge and the duty line, and stores auth_status, avatar URL, help link and service phone for
 * later clicks. Each click is handled in otherViewClick by view id, and several actions depend on
 * the stored auth_status. onResume re-fetches details when the shared UP_FILE or UP_ZHFU flag was
 * set to 100 elsewhere. The invoice entries open a phone dialog, and the call goes through
 * clickokBtn or the permission result.
 */
package com.midelix.ydyl.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.Presener.PersonalCenterActivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.PersonalCenterActivityView;
import com.midelix.ydyl.Widget.CircleView;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.PhoneContentDialog;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

/**
 * 个人中心
 */

public class PersonalCenterActivity extends BaseActivity<PersonalCenterActivityPresener> implements PersonalCenterActivityView, PhoneContentDialog.PhoneDialogCallBack {
    @BindView(R.id.mine_Authentication)
    TextView mine_Authentication;
    @BindView(R.id.mine_tv_name)
    TextView mine_tv_name;
    @BindView(R.id.mine_tv_identity)
    TextView mine_tv_identity;
    @BindView(R.id.ri_image)
    ImageView ri_image;
    @BindView(R.id.mine_layout_information)
    LinearLayout mine_layout_information;
    @BindView(R.id.mine_tv_news)
    TextView mine_tv_news;
    @BindView(R.id.mine_tv_dynamic)
    TextView mine_tv_dynamic;
    @BindView(R.id.mine_tv_contact)
    TextView mine_tv_contact;
    @BindView(R.id.mine_tv_help)
    TextView mine_tv_help;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.title_icon_back)
    ImageView title_icon;
    @BindView(R.id.mine_tv_project)
    TextView mine_tv_project;
    @BindView(R.id.icon_me_up)
    ImageView mine_img_headportrait;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.pay_pz)
    TextView pay_pz;
    @BindView(R.id.go_internet)
    TextView go_internet;
    @BindView(R.id.tv_authentication_time)
    TextView tv_authentication_time;
    @BindView(R.id.tv_aut_mark)
    TextView tv_aut_mark;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.personal_invoice)
    RelativeLayout personalInvoice;
    /**
     * Help-center link from the last sucessInfo; while empty, the help click only shows a toast.
     */
    String help_str = "";
    String cotas_str = "http://api.portal.example/h5/linkus";
    /**
     * Trimmed avatar URL from the last sucessInfo, passed to the big-image screen.
     */
    String headUrl = "";
    /**
     * Stays "" until details arrive, and "" matches none of the branches in otherViewClick, so
     * tapping the information row before then does nothing.
     */
    String auth_status = "";
    JurisdictionDialog jurisdictionDialog;
    @BindView(R.id.untoa)
    CircleView untoast;
    /**
     * Static count shown by refresh; 0 hides the badge, so the value outlasts any single instance.
     */
    static int size = 0;
    private PhoneContentDialog phoneContentDialog;

    @Override
    public void showLoading() {
        // Both loading hooks delegate to the base class spinner.
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected PersonalCenterActivityPresener loadPresenter() {
        return new PersonalCenterActivityPresener();
    }

    @Override
    protected void initData() {
        // Results come back through sucessInfo on success or failInfo, which toasts the message.
        mPresenter.getPerDetils(ConfigUtils.getUid());
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener for every view here; the per-view handling is in
        // otherViewClick.
        pay_money.setOnClickListener(this);
        mine_tv_help.setOnClickListener(this);
        title_icon.setOnClickListener(this);
        mine_tv_dynamic.setOnClickListener(this);
        mine_tv_news.setOnClickListener(this);
        mine_tv_project.setOnClickListener(this);
        setting.setOnClickListener(this);
        mine_layout_information.setOnClickListener(this);
        mine_tv_contact.setOnClickListener(this);
        pay_pz.setOnClickListener(this);
        go_internet.setOnClickListener(this);
        mine_img_headportrait.setOnClickListener(this);
        tv_invoice.setOnClickListener(this);
        personalInvoice.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // The phone dialog's confirm button calls clickokBtn on this activity.
        phoneContentDialog = new PhoneContentDialog(mContext, 1);
        phoneContentDialog.setDialogCallBack(this);
        jurisdictionDialog = new JurisdictionDialog(mContext);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2001 is acted on; an empty result array counts as not granted and
        // leaves the dialog open.
        switch (requestCode) {
            case 2001:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhoneUtils.goCall(mContext);
                    phoneContentDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.mine_layout_information:
                // Statuses "0" and "3" open authentication, while "4", "5" and "7" open payment
                // options. "1", "2", "6", "8" and any other value do nothing, and for most of
                // those sucessInfo has already disabled this row.
                if (auth_status.equals("0")) {
                    SwitchActivityManager.startAuthenticationActivity(mContext);
                } else if (auth_status.equals("1") ) {

                } else if (auth_status.equals("2")) {

                } else if (auth_status.equals("3")) {
                    SwitchActivityManager.startAuthenticationActivity(mContext);
                } else if (auth_status.equals("4")) {
                    SwitchActivityManager.startPaymentOptionsActivity(mContext);
                } else if (auth_status.equals("5")) {
                    SwitchActivityManager.startPaymentOptionsActivity(mContext);
                } else if (auth_status.equals("6")) {

                } else if (auth_status.equals("7")) {
                    SwitchActivityManager.startPaymentOptionsActivity(mContext);
                } else if (auth_status.equals("8")) {
                }
                break;
            case R.id.icon_me_up:
                // Both branches open the big-image screen; with no avatar URL an empty string is
                // passed.
                if (!TextUtils.isEmpty(headUrl)) {
                    SwitchActivityManager.startBigImageActivity(mContext, headUrl);
                } else {
                    SwitchActivityManager.startBigImageActivity(mContext, "");
                }
                break;
            case R.id.pay_money:
                SwitchActivityManager.startPaymentActivity(mContext);
                break;
            case R.id.mine_tv_help:
                if (!TextUtils.isEmpty(help_str)) {
                    SwitchActivityManager.startBaseWebViewActivity(mContext, "帮助中心", help_str, false, 0, 0);
                } else {
                    toast("链接为空");
                }
                break;
            case R.id.title_icon_back:
                SwitchActivityManager.exitActivity(this);
                break;
            case R.id.mine_tv_dynamic:
                SwitchActivityManager.startMyDynamicActivity(mContext);
                break;
            case R.id.mine_tv_news:
                // 判断权限是否开东，未开通显示未开通dialog

                if (!ConfigUtils.getState().equals("1")) {
                    // 没有开通权限
                    if (!jurisdictionDialog.isShowing()) {
                        jurisdictionDialog.show();
                    }
                }
                break;
            case R.id.mine_tv_project:
                SwitchActivityManager.startMyProjectActivity(mContext);
                break;
            case R.id.setting:
                SwitchActivityManager.startSettingActivity(mContext);
                break;
            case R.id.pay_pz:
                SwitchActivityManager.startPaymentVoucherActivity(mContext);
                break;
            case R.id.go_internet:
                SwitchActivityManager.startGoInterNetActivity(mContext);
                break;
            // Both invoice views share this case and open the same phone dialog.
            case R.id.tv_invoice:
            case R.id.personal_invoice:
                phoneContentDialog.show();
                break;
        }
    }

    @Override
    public void sucessInfo(UserInfoEntity entity) {
        // An empty status is stored as "" and falls through to the last branch below ("identity
        // pending").
        if (!TextUtils.isEmpty(entity.getContent().getAuth_status())) {
            auth_status = entity.getContent().getAuth_status();
        } else {
            auth_status = "";
        }
        // Persisted before the UI is updated, so the saved status matches what this screen shows.
        ConfigUtils.saveAuthStatus(auth_status);
        String auth_id = entity.getContent().getOrg_info().getAuth_id();
        String reg_org_duty = entity.getContent().getOrg_info().getReg_org_duty();
        // Status table: the header row stays clickable for "0", "3", "4", "5" and "7"; the
        // authenticated badge and duty line show for "1" and "4" to "8"; the due date shows for
        // "1", and for "8" only when a due date is present.
        if (auth_status.equals("0")) {
            mine_Authentication.setText("立即认证");
            tv_authentication_time.setVisibility(View.GONE);
            //允许点击头部操作
            canClickHead();
            //未认证状态
            noAuthentication();
            hideDuty();
        } else if (auth_status.equals("1")) {
            mine_Authentication.setText("服务已开通");
            tv_authentication_time.setVisibility(View.VISIBLE);
            //不允许点击头部操作
            noCanClickHead();
            //已认证状态
            haveAuthentication();
            showDuty(auth_id, reg_org_duty);
        } else if (auth_status.equals("2")) {
            mine_Authentication.setText("认证审核中");
            tv_authentication_time.setVisibility(View.GONE);
            //不允许点击头部操作
            noCanClickHead();
            //未认证状态
            noAuthentication();
            hideDuty();
        } else if (auth_status.equals("3")) {
            mine_Authentication.setText("认证信息有误");
            tv_authentication_time.setVisibility(View.GONE);
            //允许点击头部操作
            canClickHead();
            //未认证状态
            noAuthentication();
            hideDuty();
        } else if (auth_status.equals("4")) {
            mine_Authentication.setText("待付款");
            tv_authentication_time.setVisibility(View.GONE);
            //允许点击头部操作
            canClickHead();
            //认证状态
            haveAuthentication();
            showDuty(auth_id, reg_org_duty);
        } else if (auth_status.equals("5")) {
            mine_Authentication.setText("已过期,待续费");
            tv_authentication_time.setVisibility(View.GONE);
            //允许点击头部操作
            canClickHead();
            //认证状态
            haveAuthentication();
            showDuty(auth_id, reg_org_duty);
        } else if (auth_status.equals("6")) {
            mine_Authentication.setText("付款确认中");
            tv_authentication_time.setVisibility(View.GONE);
            //不允许点击头部操作
            noCanClickHead();
            //认证状态
            haveAuthentication();
            showDuty(auth_id, reg_org_duty);
        } else if (auth_status.equals("7")) {
            mine_Authentication.setText("上传信息有误");
            tv_authentication_time.setVisibility(View.GONE);
            //允许点击头部操作
            canClickHead();
            //认证状态
            haveAuthentication();
            showDuty(auth_id, reg_org_duty);
        } else if (auth_status.equals("8")) {
            mine_Authentication.setText("涉嫌违规,已禁用");
            if (TextUtils.isEmpty(entity.getContent().getOrg_info().getOrg_service_due_date())) {
                tv_authentication_time.setVisibility(View.GONE);
            } else {
                tv_authentication_time.setVisibility(View.VISIBLE);
            }
            //不允许点击头部操作
            noCanClickHead();
            //已认证
            haveAuthentication();
            showDuty(auth_id, reg_org_duty);
        } else {
            mine_Authentication.setText("身份待定");
            tv_authentication_time.setVisibility(View.GONE);
            //未认证状态
            noAuthentication();
            // 不允许点击头部操作
            noCanClickHead();
            hideDuty();
        }

        // The date text is set for every status, even when hidden, so it is current whenever a
        // branch makes it visible.
        tv_authentication_time.setText("服务有效期至" + entity.getContent().getOrg_info().getOrg_service_due_date());
        // Without a name, the phone number is shown instead, formatted by AppUtils.getPhoneNumber.
        if (!TextUtils.isEmpty(entity.getContent().getName())) {
            mine_tv_name.setText(entity.getContent().getName());
        } else {
            mine_tv_name.setText(AppUtils.getPhoneNumber(entity.getContent().getPhone()));
        }
        // The same trimmed URL is stored for the big-image click and loaded into the round avatar,
        // with R.mipmap.personal_center as the placeholder.
        headUrl = entity.getContent().getHeaderurl().toString().trim();
        AppUtils.loadBitmapCicleIcon(mContext, R.mipmap.personal_center, entity.getContent().getHeaderurl().toString().trim(),
                mine_img_headportrait);
        // The service phone is both shown on the invoice label and saved through ConfigUtils.
        tv_invoice.setText(entity.getContent().getService_telphone());
        ConfigUtils.saveServiceTelphone(entity.getContent().getService_telphone());
        // Stored for the help click; an empty value there leads to the "link is empty" toast.
        help_str = entity.getContent().getHelp_center();

    }

    /**
     * An authId of "4" or "" hides the duty line; any other value shows regOrgDuty, e.g. authId
     * "2" with duty text "X" shows "X".
     */
    public void showDuty(String authId, String regOrgDuty) {
        if (authId.equals("4") || authId.equals("")) {
            mine_tv_identity.setVisibility(View.GONE);
        } else {
            mine_tv_identity.setVisibility(View.VISIBLE);
            mine_tv_identity.setText(regOrgDuty);
        }
    }

    public void hideDuty() {
        mine_tv_identity.setVisibility(View.GONE);
    }

    /**
     * The arrow image is the visible cue, and enabling the row lets its clicks reach
     * otherViewClick.
     */
    public void canClickHead() {
        ri_image.setVisibility(View.VISIBLE);
        mine_layout_information.setFocusable(true);
        mine_layout_information.setEnabled(true);
    }

    /**
     * A disabled view does not call its click listener, so the information row stops responding in
     * these states.
     */
    public void noCanClickHead() {
        mine_layout_information.setFocusable(false);
        mine_layout_information.setEnabled(false);
        ri_image.setVisibility(View.GONE);
    }

    public void haveAuthentication() {
        tv_aut_mark.setText("已认证");
        // Badge colour and background come from resources here, while noAuthentication uses a
        // literal grey, so the two states differ in text, colour and frame.
        tv_aut_mark.setTextColor(getResources().getColor(R.color.de30));
        tv_aut_mark.setBackgroundResource(R.drawable.background_corners_red);
    }

    public void noAuthentication() {
        tv_aut_mark.setText("未认证");
        tv_aut_mark.setTextColor(Color.parseColor("#333333"));
        tv_aut_mark.setBackgroundResource(R.drawable.background_corners_black);
    }

    @Override
    public void failInfo(String message) {
        toast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is reset to 1 before the fetch so later resumes do not fetch again; if both
        // flags are 100, two requests are sent.
        if (Constans.UP_FILE == 100) {
            Constans.UP_FILE = 1;
            mPresenter.getPerDetils(ConfigUtils.getUid());
        }
        if (Constans.UP_ZHFU == 100) {
            Constans.UP_ZHFU = 1;
            mPresenter.getPerDetils(ConfigUtils.getUid());
        }
    }

    @Override
    public void clickokBtn() {
        // When requestPhone returns false the dialog stays open here; the call can then come from
        // onRequestPermissionsResult for code 2001.
        if (AppUtils.requestPhone(this)) {
            phoneContentDialog.cancel();
            PhoneUtils.goCall(mContext);
        }
    }

    public void refresh() {
        // With size 3 the badge shows "3"; with 0 it is hidden.
        if (size == 0) {
            untoast.setVisibility(View.GONE);
        } else {
            untoast.setVisibility(View.VISIBLE);
            untoast.setNotifiText(size + "");
        }
        // The text width can change with the count, so the badge is both redrawn and re-measured.
        untoast.invalidate();
        untoast.requestLayout();
    }
}
