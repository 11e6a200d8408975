/*
 * Shows the signed-in user's account page and keeps it in step with the server and with other
 * screens. Each time the page becomes visible, or resumes with a refresh flag set, it asks the
 * presenter for the user's details. The presenter answers through sucessInfo or failInfo.
 * sucessInfo turns the verification status code into a label, icons and stars through
 * setUserBaseInfo, and copies profile values into ConfigUtils for other screens to read. Menu rows
 * open other activities; the target of the profile block depends on the last loaded status. A
 * VisitorEvent observer and a wave animation are started in initData and stopped in onDestroy.
 */
package com.midelix.ydyl.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.Presener.MyAccountFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyAccountFragmentView;
import com.midelix.ydyl.Widget.CircleView;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.PersonalItemView;
import com.midelix.ydyl.Widget.PhoneContentDialog;
import com.midelix.ydyl.Widget.WaveHelper;
import com.midelix.ydyl.Widget.WaveView;
import com.midelix.ydyl.activity.InvoiceActivity;
import com.midelix.ydyl.activity.MyLiveListActivity;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.model.TXChatHead;
import com.midelix.ydyl.txim.presentation.event.VisitorEvent;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class MyAccountFragment extends BaseFragment<MyAccountFragmentPresener> implements View.OnClickListener, MyAccountFragmentView, PhoneContentDialog.PhoneDialogCallBack, Observer {
    /**
     * ButterKnife fills every field marked with BindView in onCreateView and unbinds it in
     * onDestroyView, so these views can only be used between those two calls.
     */
    @BindView(R.id.tv_my_position)
    TextView tv_my_position;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.mine_layout_information)
    LinearLayout mine_layout_information;
    @BindView(R.id.mine_tv_news)
    TextView mine_tv_news;
    @BindView(R.id.untoa)
    CircleView untoast;
    @BindView(R.id.icon_me_up)
    ImageView mine_img_headportrait;
    @BindView(R.id.iv_state_before)
    ImageView iv_state_before;
    @BindView(R.id.iv_state_after)
    ImageView iv_state_after;
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.ll_start)
    LinearLayout ll_start;
    @BindView(R.id.ll_state)
    LinearLayout ll_state;
    /**
     * These start as empty strings, so clicks before the first successful load fall through: the
     * status matches no case, the help row shows a toast and the avatar screen gets an empty URL.
     */
    String headUrl = "";
    String auth_status = "";
    String help_str = "";
    @BindView(R.id.pv_contact)
    PersonalItemView pv_contact;
    @BindView(R.id.pv_colllect)
    PersonalItemView pv_colllect;
    @BindView(R.id.pv_dynamic)
    PersonalItemView pv_dynamic;
    @BindView(R.id.pv_project)
    PersonalItemView pv_project;
    @BindView(R.id.pv_history)
    PersonalItemView pv_history;
    @BindView(R.id.pv_help)
    PersonalItemView pv_help;
    @BindView(R.id.pv_yijian)
    PersonalItemView pv_yijian;
    @BindView(R.id.pv_setting)
    PersonalItemView pv_setting;
    @BindView(R.id.pv_time)
    PersonalItemView pv_time;
    @BindView(R.id.pv_visitor)
    PersonalItemView pv_visitor;
    @BindView(R.id.pv_lmyive)
    PersonalItemView pvLmyive;

    private PhoneContentDialog phoneContentDialog;
    /**
     * Set only in sucessInfo from the support account's uid, then handed to the contact screen.
     */
    private String service_id;
    WaveHelper waveHelper;
    /**
     * Static, so every instance shares it; onResume hides the badge when it is 0 and otherwise
     * shows the number.
     */
    static int size = 0;
    /**
     * Credit level from the last load; it is drawn as stars only for status "1".
     */
    int startNumber;
    Unbinder unbinder;
    JurisdictionDialog jurisdictionDialog;
    String cotas_str = "https://api.portal.example/h5/linkus";
    /**
     * Filled in initData with labels for status codes "0" to "8"; sucessInfo uses a fallback label
     * for any other code.
     */
    HashMap<String, String> mStateMap = new HashMap<>();

    @Override
    public void showLoading() {
        this.setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        this.setShowLoading(false);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.personalcenter_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keys are strings because the server's status is compared as text; the empty status after
        // a failed parse has no entry.
        mStateMap.put("0", "立即认证");
        mStateMap.put("1", "已开通");
        mStateMap.put("2", "认证审核中");
        mStateMap.put("3", "认证信息有误");
        mStateMap.put("4", "待开通");
        mStateMap.put("5", "过期待开通");
        mStateMap.put("6", "开通审核中");
        mStateMap.put("7", "凭证信息有误");
        mStateMap.put("8", "已禁用");

        // On the visitor row, the last argument is switched to true elsewhere once new visitors
        // have been seen.
        pvLmyive.setDate(R.mipmap.icon_live, "我的直播", true, true, false);
        pv_visitor.setDate(R.mipmap.ic_per_fangke, "访客", true, false, false);
        pv_dynamic.setDate(R.mipmap.ic_per_dongtai, "我的资讯", true, true, false);
        pv_project.setDate(R.mipmap.ic_per_xiangmu, "我的项目", true, true, false);
        pv_colllect.setDate(R.mipmap.shoucang, "我的收藏", true, true, false);
        pv_history.setDate(R.mipmap.ic_liulanlishi, "浏览历史", true, false, false);
        pv_yijian.setDate(R.mipmap.ic_yijianfankui, "意见反馈", true, true, false);
        pv_contact.setDate(R.mipmap.ic_per_lianxi, "联系我们", true, true, false);
        pv_help.setDate(R.mipmap.ic_per_bangzhu, "帮助", true, false, false);
        pv_setting.setDate(R.mipmap.ic_per_shezhi, "设置", true, true, false);
        pv_time.setDate(R.mipmap.ic_per_youxiaoqi, "有效期", false, false, false);
        // Border width 0 with a colour whose alpha is 00, so the wave has no visible frame.
        wave.setBorder(0, Color.parseColor("#00FFFFFF"));
        wave.setShapeType(WaveView.ShapeType.SQUARE);
        // The helper animates the wave until onDestroy calls cancel.
        waveHelper = new WaveHelper(wave);
        waveHelper.start();
        // Removed again in onDestroy; otherwise the shared VisitorEvent would keep notifying a
        // dead fragment.
        VisitorEvent.getInstance().addObserver(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The details are fetched again each time the page becomes visible, and the visitor row is
        // redrawn from the saved flag, as onResume also does.
        if (isVisibleToUser) {
            mFragmentPrensenter.getPerDetils(ConfigUtils.getUid());
            if (SpUtils.getVisitorIsSee()) {
                pv_visitor.setDate(R.mipmap.ic_per_fangke, "访客", true, true, true);
            } else {
                pv_visitor.setDate(R.mipmap.ic_per_fangke, "访客", true, true, false);
            }
        }
    }

    @Override
    protected void release() {

    }

    @Override
    protected MyAccountFragmentPresener loadMPresenter() {
        return new MyAccountFragmentPresener();
    }


    @Override
    protected void initListener() {
        mine_tv_news.setOnClickListener(this);
        mine_layout_information.setOnClickListener(this);
        mine_img_headportrait.setOnClickListener(this);
        pv_visitor.setOnClickListener(this);
        pv_dynamic.setOnClickListener(this);
        pv_project.setOnClickListener(this);
        pv_colllect.setOnClickListener(this);
        pv_history.setOnClickListener(this);
        pv_yijian.setOnClickListener(this);
        pv_contact.setOnClickListener(this);
        pv_help.setOnClickListener(this);
        pv_setting.setOnClickListener(this);
        pvLmyive.setOnClickListener(this);

    }

    @Override
    protected void initUisize() {
        phoneContentDialog = new PhoneContentDialog(mContext, 1);
        phoneContentDialog.setDialogCallBack(this);
        jurisdictionDialog = new JurisdictionDialog(mContext);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2001 is handled. If the first result is granted, the call is placed
        // and the dialog closed. An empty result or a denial leaves the dialog open.
        if (requestCode == 2001) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhoneUtils.goCall(mContext);
                    phoneContentDialog.dismiss();
                }
            }
        }
    }


    @Override
    public void sucessInfo(UserInfoEntity entity) {
        // TextUtils.isEmpty is true for null as well, so each value becomes "" when missing and
        // the equals checks below always run on a non-null string.
        auth_status = TextUtils.isEmpty(entity.getContent().getAuth_status()) ? "" : entity.getContent().getAuth_status();
        ConfigUtils.saveAuthStatus(auth_status);
        String auth_id = TextUtils.isEmpty(entity.getContent().getOrg_info().getAuth_id()) ? "" : entity.getContent().getOrg_info().getAuth_id();
        String duty = TextUtils.isEmpty(entity.getContent().getOrg_info().getReg_org_duty()) ? "" : entity.getContent().getOrg_info().getReg_org_duty();
        String orgName = TextUtils.isEmpty(entity.getContent().getOrg_info().getOrg_name()) ? "" : entity.getContent().getOrg_info().getOrg_name();
        // With org name "A" and duty "B" this gives "A B"; when both are empty it is " ", which is
        // not empty, so the position text is still treated as present.
        String orgDuty = orgName + " " + duty;
        String userName = TextUtils.isEmpty(entity.getContent().getName()) ? "" : entity.getContent().getName();
        startNumber = entity.getContent().getCredit_leavel();
        // Auth type "4" stores the duty as the shared duty value and any other type stores the org
        // name. The same test sets isExport, which hides the position line.
        if (auth_id.equals("4")) {
            ConfigUtils.mDuty = duty;
        } else {
            ConfigUtils.mDuty = orgName;
        }
        // An unknown code such as "9" gets the fallback label instead of null.
        String strStatus = TextUtils.isEmpty(mStateMap.get(auth_status)) ? "异常" : mStateMap.get(auth_status);//认证状态
        boolean isExport = auth_id.equals("4");
        AppUtils.getPhoneNumber(entity.getContent().getPhone());
        if (!TextUtils.isEmpty(entity.getContent().getPhone())) {
            ConfigUtils.saveUserphone(entity.getContent().getPhone());
        }
        // Each status picks what to show. Only "1" passes the star count. "0", "2" and "3" clear
        // the position text. "1", "2", "6" and "8" get a left icon. "0", "3", "4", "5" and "7" get
        // the right arrow icon. Passing -1 hides that part.
        if (auth_status.equals("0")) {
            setUserBaseInfo(isExport, userName, -1, "", -1, strStatus, R.mipmap.ic_my_back);
        } else if (auth_status.equals("1")) {
            setUserBaseInfo(isExport, userName, startNumber, orgDuty, R.mipmap.ic_ykt, strStatus, -1);
        } else if (auth_status.equals("2")) {
            setUserBaseInfo(isExport, userName, -1, "", R.mipmap.ic_rzshz, strStatus, -1);
        } else if (auth_status.equals("3")) {
            setUserBaseInfo(isExport, userName, -1, "", -1, strStatus, R.mipmap.ic_my_back);
        } else if (auth_status.equals("4")) {
            setUserBaseInfo(isExport, userName, -1, orgDuty, -1, strStatus, R.mipmap.ic_my_back);
        } else if (auth_status.equals("5")) {
            setUserBaseInfo(isExport, userName, -1, orgDuty, -1, strStatus, R.mipmap.ic_my_back);
        } else if (auth_status.equals("6")) {
            setUserBaseInfo(isExport, userName, -1, orgDuty, R.mipmap.ic_fkqr, strStatus, -1);
        } else if (auth_status.equals("7")) {
            setUserBaseInfo(isExport, userName, -1, orgDuty, -1, strStatus, R.mipmap.ic_my_back);
        } else if (auth_status.equals("8")) {
            setUserBaseInfo(isExport, userName, -1, orgDuty, R.mipmap.ic_sxwg, strStatus, -1);
        } else {
            setUserBaseInfo(isExport, userName, -1, orgDuty, -1, strStatus, -1);
        }

        // The shared status is "1" only for an opened account and "0" for every other code,
        // including unknown ones.
        if (auth_status.equals("1")) {
            ConfigUtils.savestatus("1");
        } else {
            ConfigUtils.savestatus("0");
        }
        // The expiry row's visibility is only switched on here, when a due date is present.
        if (!TextUtils.isEmpty(entity.getContent().getOrg_info().getOrg_service_due_date())) {
            pv_time.setVisibility(View.VISIBLE);
            pv_time.setDate(R.mipmap.ic_per_youxiaoqi, "服务有效期至 " + entity.getContent().getOrg_info().getOrg_service_due_date(), false, false, false);
        }
        headUrl = entity.getContent().getHeaderurl().toString().trim();

        AppUtils.WhiteImageroundframe(mContext, R.mipmap.personal, entity.getContent().getHeaderurl().toString().trim(), mine_img_headportrait);
        ConfigUtils.saveServiceTelphone(entity.getContent().getService_telphone());
        help_str = entity.getContent().getHelp_center();
        //私信相关
        service_id = String.valueOf(entity.getContent().getCustomer_service_info().getUid());
        String name = entity.getContent().getCustomer_service_info().getUser_name();
        String url = entity.getContent().getCustomer_service_info().getHeaderurl();
        TXChatHead.getInstance().addHead(url, service_id, name);
        //我的信息相关
        ConfigUtils.saveMyHead(entity.getContent().getHeaderurl());
        // These store the raw server values, not the normalised strings above.
        ConfigUtils.saveMyName(entity.getContent().getName());
        ConfigUtils.saveUID(entity.getContent().getUid() + "");
        ConfigUtils.saveMyOrg(entity.getContent().getOrg_info().getOrg_name());
        ConfigUtils.saveMyAuthType(entity.getContent().getOrg_info().getAuth_id());
    }

    /**
     * -1 is the "hide" value for starCount, leftImag and rightImg; 0 is treated as a real value.
     * For stars, 0 draws five empty ones.
     */
    public void setUserBaseInfo(boolean isExport, String userName, int starCount, String dutyStr, int leftImag, String strStatus, int rightImg) {
        tv_name.setText(userName);
        // Cleared first so repeated loads do not pile up star views.
        ll_start.removeAllViews();
        //设置星星
        if (starCount == -1) {
            ll_start.setVisibility(View.GONE);
        } else {
            ll_start.setVisibility(View.VISIBLE);
            // starCount counts half stars over five slots. For example, 7 gives integer 3 and
            // decimale 1, so the slots are three full, one half and one empty. Any value of 10 or
            // more fills all five.
            int integer = starCount / 2;
            int decimale = starCount % 2;
            for (int j = 0; j < 5; j++) {
                ImageView imageView = new ImageView(mContext);
                if (integer != 0) {
                    integer--;
                    imageView.setImageResource(R.mipmap.ic_huang_10);
                } else if (decimale != 0) {
                    imageView.setImageResource(R.mipmap.ic_huang_5);
                    // Only one half star is drawn, then the remaining slots are empty.
                    decimale = 0;
                } else {
                    imageView.setImageResource(R.mipmap.ic_huang_0);
                }
                // Padding is in pixels, so the spacing varies with screen density.
                imageView.setPadding(5, 5, 5, 5);
                ll_start.addView(imageView);
            }
        }
        //设置职务,包含组织结构名
        if (TextUtils.isEmpty(dutyStr)) {
            tv_my_position.setVisibility(View.GONE);
        } else {
            tv_my_position.setVisibility(View.VISIBLE);
            tv_my_position.setText(dutyStr);
        }
        if (leftImag == -1) {
            iv_state_before.setVisibility(View.GONE);
        } else {
            iv_state_before.setVisibility(View.VISIBLE);
            iv_state_before.setImageResource(leftImag);
        }

        //设置状态
        if (TextUtils.isEmpty(strStatus)) {
            tv_state.setVisibility(View.GONE);
        } else {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(strStatus);
        }
        //设置状态右边图片
        if (rightImg == -1) {
            iv_state_after.setVisibility(View.GONE);
        } else {
            iv_state_after.setVisibility(View.VISIBLE);
            iv_state_after.setImageResource(rightImg);
        }

        // This overrides the visibility set above: auth type "4" always hides the position line,
        // and any other type always shows it. The empty check above therefore only decides whether
        // the text is replaced.
        if (isExport) {
            tv_my_position.setVisibility(View.GONE);
        } else {
            tv_my_position.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failInfo(String error) {
        LogUtils.d("suyan", "===失败");
        // The server's message is shown only when the network is reachable and the message is
        // non-empty; otherwise a generic check-network prompt appears.
        if (AppUtils.isAccessNetwork(mContext) && !TextUtils.isEmpty(error)) {
            toast(error);
        } else {
            toast("请检查网络");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("suyan", "onResume================");
        // The unread badge is redrawn on each resume from the shared static count.
        if (size == 0) {
            untoast.setVisibility(View.GONE);
        } else {
            untoast.setVisibility(View.VISIBLE);
            untoast.setNotifiText(size + "");
        }
        // Other screens set these shared flags to 100 to ask for a refresh. Each is reset to 1
        // before fetching, so one request triggers one fetch; if both are set, two fetches run.
        if (Constans.UP_FILE == 100) {//是否刷新界面
            Constans.UP_FILE = 1;
            mFragmentPrensenter.getPerDetils(ConfigUtils.getUid());
        }
        if (Constans.UP_ZHFU == 100) {
            Constans.UP_ZHFU = 1;
            mFragmentPrensenter.getPerDetils(ConfigUtils.getUid());
        }

        // Redraws the visitor row from the saved flag, since update may have set it while this
        // page was not resumed.
        if (SpUtils.getVisitorIsSee()) {
            pv_visitor.setDate(R.mipmap.ic_per_fangke, "访客", true, true, true);
        } else {
            pv_visitor.setDate(R.mipmap.ic_per_fangke, "访客", true, true, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_tv_news:

                break;
            case R.id.pv_visitor://访客
                // The row itself opens the visitor list; the seen flag is only written by update
                // here.
                SwitchActivityManager.startVisitorActivity(mContext);
                break;
            case R.id.pv_dynamic://我的资讯
                SwitchActivityManager.startMyDynamicActivity(mContext);
                break;
            case R.id.pv_project://我的项目
                SwitchActivityManager.startMyProjectActivity(mContext);
                break;
            case R.id.pv_colllect://我的收藏
                // This call uses the host activity with a null second argument, unlike the other
                // rows, which pass mContext.
                SwitchActivityManager.startCollectActivity(getActivity(), null);
                break;
            case R.id.pv_history://浏览历史
                SwitchActivityManager.startMyHistoryActivity(mContext);
                break;
            case R.id.pv_yijian://意见反馈
                SwitchActivityManager.startFeedBackActivity(mContext);
                break;
            case R.id.pv_contact://联系我们
                // Before the first successful load this passes null.
                SwitchActivityManager.startContactUsActivity(mContext, service_id);
                break;
            case R.id.pv_help://帮助
                if (!TextUtils.isEmpty(help_str)) {
                    // The global help flag is set before the URL screen opens, so it is already
                    // set when that screen starts.
                    Constans.ishelp = true;
                    Intent it = new Intent(mContext, InvoiceActivity.class);
                    it.putExtra("url", help_str);
                    startActivity(it);
                } else {
                    toast("链接为空,请联系客服");
                }
                break;
            case R.id.pv_setting://设置
                SwitchActivityManager.startSettingActivity(mContext);
                break;
            case R.id.icon_me_up://头像
                // The URL from the last load, or "" before any load.
                SwitchActivityManager.startBigImageActivity(mContext, TextUtils.isEmpty(headUrl) ? "" : headUrl);
                break;
            case R.id.mine_layout_information://个人信息
                // The action depends on the status from the last successful load. "0" opens
                // verification, "3" opens the error screen, and "4", "5" and "7" open payment
                // options. "1", "2", "6", "8" and the empty status before loading do nothing.
                if (auth_status.equals("0")) { //未认证
                    SwitchActivityManager.startAuthenticationActivity(mContext);
                } else {
                    if (auth_status.equals("1")) {
                        //没有点击响应;状态:1
                    } else if (auth_status.equals("2")) {
                        //没有点击响应:认证审核中
                    } else if (auth_status.equals("3")) {
                        SwitchActivityManager.startCertificationErroActivity(mContext);//认证信息有误;状态:3
                    } else if (auth_status.equals("4")) {
                        SwitchActivityManager.startPaymentOptionsActivity(mContext);//待开通;状态:4
                    } else if (auth_status.equals("5")) {
                        SwitchActivityManager.startPaymentOptionsActivity(mContext);//过期待开通;状态:5
                    } else if (auth_status.equals("6")) {
                        //没有点击响应;状态:6
                    } else if (auth_status.equals("7")) {
                        SwitchActivityManager.startPaymentOptionsActivity(mContext);//凭证信息有误;状态:7
                    } else if (auth_status.equals("8")) {
                        //没有点击响应;
                    }
                }
                break;
            case R.id.pv_lmyive://我的直播
                // Launched directly with an Intent rather than through SwitchActivityManager, so
                // it takes no extras.
                startActivity(new Intent(getActivity(),MyLiveListActivity.class));
                break;
        }
    }

    @Override
    public void clickokBtn() {
        // When requestPhone returns false, no call is placed here; onRequestPermissionsResult
        // places it for code 2001 once the permission is granted.
        if (AppUtils.requestPhone(getActivity()))
        {
            phoneContentDialog.cancel();
            PhoneUtils.goCall(mContext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation started in initData and removes the observer added there.
        waveHelper.cancel();
        VisitorEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The flag is saved before the view is touched, so onResume and setUserVisibleHint still
        // show it if the row is unbound now.
        SpUtils.savaVisitorIsSee(true);
        // ButterKnife's unbind sets bound fields to null, so a notification after onDestroyView
        // must skip the view.
        if (pv_visitor != null) {
            pv_visitor.setDate(R.mipmap.ic_per_fangke, "访客", true, true, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding must happen here, before initData and
        // initListener use the fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView; the observer stays registered until
        // onDestroy.
        unbinder.unbind();
    }
}
