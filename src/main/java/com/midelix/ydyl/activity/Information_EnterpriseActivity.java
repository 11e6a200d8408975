/*
 * Shows an organisation's profile screen: a collapsing header with avatar, name, credit stars and
 * a follow button, above a four-tab pager of data, news, projects and live lists. initView reads
 * the uid from the launching intent, and initData then asks the presenter for the profile, so
 * initView has to run first. The presenter answers through successinfo/failinfo,
 * sucessFollow/failFollow and sucessNotFollow/failNotFollow. When a request cannot go out for lack
 * of network, NONETWORK_FALG records which one it was, and the retry image reruns that request.
 * The activity also observes AttentionEvent from initData until onDestroy, and switches the follow
 * button to followed when it receives code 1 or 2.
 */
package com.midelix.ydyl.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.InformationEnterpriseEntity;
import com.midelix.ydyl.Presener.InformationEnterpriseActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.InformationEnterpriseActivityView;
import com.midelix.ydyl.Widget.CircularImageView;
import com.midelix.ydyl.Widget.IKnowDialog;
import com.midelix.ydyl.Widget.IOSPromptDialog;
import com.midelix.ydyl.Widget.JurisdictionDialog;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;
import com.midelix.ydyl.fragment.DynamicFragment;
import com.midelix.ydyl.fragment.InformationDataFragment;
import com.midelix.ydyl.fragment.MyInformationLiveListFragment;
import com.midelix.ydyl.fragment.ProjectFragment;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;
import com.midelix.ydyl.txim.model.TXChatHead;
import com.midelix.ydyl.txlive.event.AttentionEvent;

import java.util.Observable;
import java.util.Observer;

public class Information_EnterpriseActivity extends BaseActivity<InformationEnterpriseActivityPresenter> implements InformationEnterpriseActivityView, Observer {
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.title_back)
    ImageView titleBack;

    @BindView(R.id.title_more)
    TextView titleMore;

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.title_below_view)
    View titleBelowView;

    @BindView(R.id.slide_layout)
    RelativeLayout slideLayout;

    @BindView(R.id.enter_four_name)
    TextView enterFourName;

    @BindView(R.id.enter_three_name)
    TextView enterThreeName;

    @BindView(R.id.enter_two_name)
    TextView enterTwoName;

    @BindView(R.id.enter_one_name)
    TextView enterOneName;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.scroll_info_layout)
    LinearLayout scrollInfoLayout;

    @BindView(R.id.enter_userimg)
    CircularImageView enterUserimg;

    @BindView(R.id.enter_name)
    TextView enterName;

    @BindView(R.id.information_tv_follow)
    TextView informationTvFollow;
    @BindView(R.id.enter_infor_one)
    LinearLayout enterInforOne;
    @BindView(R.id.enter_infor_two)
    LinearLayout enterInforTwo;
    @BindView(R.id.enter_infor_three)
    LinearLayout enterInforThree;
    @BindView(R.id.enter_infor_four)
    LinearLayout enterInforFour;

    @BindView(R.id.enter_title_layout)
    RelativeLayout enterTitleLayout;
    @BindView(R.id.enter_nonetwork_img)
    ImageView enterNonetworkImg;

    @BindView(R.id.enter_tabs)
    PagerSlidingTabStrip enterTabs;

    @BindView(R.id.enter_viewpager)
    ViewPager enterViewpager;
    @BindView(R.id.enter_bottomlayout)
    LinearLayout enterBottomlayout;



    /**
     * Fragments are cached here so the pager's getItem can reuse them; informationDataFragment is
     * also created and fed by successinfo.
     */
    private InformationDataFragment informationDataFragment;
    private MyInformationLiveListFragment myInformationLiveListFragment;
    private DynamicFragment dynamicFragment;
    private ProjectFragment projectFragment;

    private MyEnterPagerAdapter myPagerTopAdapter;
    /**
     * Passed to the live-list tab as its "isLive" argument; overwritten from the intent in
     * initView, with true as the default.
     */
    private boolean isLive = true;
    private String uid;
    private IKnowDialog iKnowDialog;
    private String auth_Type;
    private String headurl;
    private String user_name;
    private IOSPromptDialog iosPromptDialog;
    /**
     * Which request the retry image reruns: 1 fetches the profile, 2 follows, 3 unfollows, and 0
     * (never set) does nothing.
     */
    private int NONETWORK_FALG;
    /**
     * "0" means not followed and anything else means followed; set from the server's attention
     * value and after each follow result, and read when the follow button is clicked.
     */
    String follow = "0";
    JurisdictionDialog jurisdictionDialog;

    @BindView(R.id.enter_tv_enterprise)
    TextView enterTvEnterprise;
    @BindView(R.id.enter_tv_region)
    TextView enterTvRegion;
    @BindView(R.id.enter_tv_job)
    TextView enterTvJob;
    @BindView(R.id.enter_tv_industrye)
    TextView enterTvIndustrye;
    @BindView(R.id.information_startchat)
    TextView informationStartchat;


    @BindView(R.id.ll_start)
    LinearLayout ll_start;


    /**
     * Loading callbacks from the view interface; this screen shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected InformationEnterpriseActivityPresenter loadPresenter() {
        return new InformationEnterpriseActivityPresenter();
    }

    @Override
    protected void initData() {
        // The profile is requested only when the network is reachable and uid is non-empty;
        // offline it sets flag 1 so the retry image refetches the profile.
        if (AppUtils.isAccessNetwork(mContext)) {
            if (uid != null && !uid.isEmpty()) {
                mPresenter.getInformation(uid);
            } else {
                toast("信息有误，请返回重新进入。");
            }
        } else {
            NONETWORK_FALG = 1;
            noNetWorkShow();
            toast("请检查网络");
        }


        // Paired with deleteObserver in onDestroy.
        AttentionEvent.getInstance().addObserver(this);
    }

    @Override

    protected void initListener() {
        appBar.setTargetElevation(0);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            private int lastOffset = 1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset总是小于0 所以取反
                if (lastOffset == verticalOffset) {
                    return;
                }

                // At offset 0 (fully expanded) the title views are left as they are.
                if (verticalOffset == 0) {
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (slideLayout != null) {
                        titleBelowView.setVisibility(View.VISIBLE);
                        slideLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (appBar != null) {
                        //当获取滑动的值的比计算出来的值小时
                        if (-appBar.getHeight() / 10 * 9 < verticalOffset) {
                            if (slideLayout != null) {
                                slideLayout.setVisibility(View.GONE);
                                titleBelowView.setVisibility(View.GONE);
                            }

                        } else {
                            if (slideLayout != null) {
                                titleBelowView.setVisibility(View.VISIBLE);
                                slideLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        });


        // The activity itself listens to these four views; otherViewClick branches on their ids.
        titleBack.setOnClickListener(this);
        titleMore.setOnClickListener(this);
        informationStartchat.setOnClickListener(this);
        enterUserimg.setOnClickListener(this);

        //网络未请求成功页面
        enterNonetworkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry image reruns the request recorded in NONETWORK_FALG, or only toasts
                // again while still offline.
                if (AppUtils.isAccessNetwork(mContext)) {
                    if (NONETWORK_FALG == 1) {//获取个人信息
                        mPresenter.getInformation(uid);
                    } else if (NONETWORK_FALG == 2) {//关注和取消关注状态
                        mPresenter.getAttention(uid);
                    } else if (NONETWORK_FALG == 3) {
                        mPresenter.getNotAttention(uid);
                    }
                } else {
                    toast("请检查网络");
                }
            }
        });

    }

    @Override
    protected void initView() {

        // The permission dialog is created once and kept for the activity's life.
        if (jurisdictionDialog == null) {
            jurisdictionDialog = new JurisdictionDialog(mContext);
        }

        // Adds a top margin equal to the status bar height so the title bar sits below the
        // transparent status bar that fullScreen sets up.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(enterTitleLayout.getLayoutParams());
        params.setMargins(0, gethight(), 0, 0);
        enterTitleLayout.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(slideLayout.getLayoutParams());
        // The slide layout is pushed down by the status bar height plus the title layout's current
        // height.
        params2.setMargins(0, gethight() + enterTitleLayout.getHeight(), 0, 0);
        slideLayout.setLayoutParams(params2);

        //设置沉浸式状态栏
        fullScreen(this);

        // initData reads the uid set here; isLive falls back to true when the intent lacks it.
        uid = getIntent().getStringExtra("uid");
        isLive = getIntent().getBooleanExtra("isLive", true);
        // On the signed-in user's own profile the bottom bar (chat and follow) and the more button
        // are hidden; the same check recurs after every noNetWorkDissmiss, because that call makes
        // the bottom bar visible again.
        if (uid.equals(ConfigUtils.getUid())){
            enterBottomlayout.setVisibility(View.GONE);
            titleMore.setVisibility(View.GONE);
        }

        // Tab strip styling: red indicator 3dp high, black text, red when selected, equal-width
        // tabs.
        enterTabs.setIndicatorColorResource(R.color.de30);
        enterTabs.setUnderlineColorResource(R.color.f5);
        enterTabs.setTextColor(Color.BLACK);
        enterTabs.setIndicatorHeight(UiSizeHelper.dip2px(mContext, 3));
        enterTabs.setSelectedTextColor(Color.RED);
        enterTabs.setSelected(true);
        enterTabs.setUnderWidth(false);
        enterTabs.setIsSameWidth(true);

        // Offline at start: flag 1 makes the retry image refetch the profile.
        if (!AppUtils.isAccessNetwork(mContext)) {
            NONETWORK_FALG = 1;
            noNetWorkShow();
            toast("请检查网络");
        }

        //取消关注确认dialog
        iosPromptDialog = new IOSPromptDialog(mContext);
        // Confirm callback of the unfollow dialog; offline it records flag 3 so the retry image
        // sends the unfollow instead.
        iosPromptDialog.setJurDialogCallBack(new IOSPromptDialog.IOSPromptDialogCallBack() {
            @Override
            public void clickokBtn() {
                if (AppUtils.isAccessNetwork(mContext))
                    mPresenter.getNotAttention(uid);
                else {
                    NONETWORK_FALG = 3;
                    noNetWorkShow();
                    toast("请检查网络");
                }
            }
        });
        Log.e("Information_EnterpriseA", "gethight():" + gethight());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_enterprise;
    }

    @Override
    protected void otherViewClick(View v) {
        // Handles clicks on the back, more, avatar and chat views registered in initListener.
        int i = v.getId();
        if (i == R.id.title_back) {
            SwitchActivityManager.exitActivity(this);

        } else if (i == R.id.title_more) {
            SwitchActivityManager.startPerMoreActivity(mContext, uid);

        } else if (i == R.id.enter_userimg) {
            SwitchActivityManager.startBigImageActivity(mContext, headurl);

        } else if (i == R.id.information_startchat) {
            // headurl and user_name are filled by successinfo, so before the profile loads the
            // chat head and the chat screen get null values.
            TXChatHead.getInstance().addHead(headurl, uid, user_name);
            SwitchActivityManager.startEMessageActivity(this, uid, user_name);
        }
    }

    //成功获取
    @Override
    public void successinfo(InformationEnterpriseEntity informationEnterpriseEntity) {
        // A successful reply hides the retry image and shows the bottom bar again.
        noNetWorkDissmiss();
        Log.e("Information_EnterpriseA", "informationEnterpriseEntity.getContent().getOrg_info().getOrg_status():" +
                informationEnterpriseEntity.getContent().getOrg_info().getOrg_status());
        // Any org_status other than 1 shows a notice whose dismissal closes the activity;
        // returning here means the pager never gets an adapter.
        if (informationEnterpriseEntity.getContent().getOrg_info().getOrg_status() != 1) {
            if (iKnowDialog == null) {
                iKnowDialog = new IKnowDialog(Information_EnterpriseActivity.this);
            }
            iKnowDialog.show();
            iKnowDialog.setContent("", "该用户未申请认证，无法访问", "");
            iKnowDialog.setShowTitle(false);
            iKnowDialog.setShowHiht(false);
            iKnowDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    SwitchActivityManager.exitActivity(Information_EnterpriseActivity.this);
                }
            });
            return;
        }

        if (uid.equals(ConfigUtils.getUid())){
            enterBottomlayout.setVisibility(View.GONE);
            titleMore.setVisibility(View.GONE);
        }
        // The adapter is made once, so a second successful fetch (for example after a retry)
        // rebinds the same adapter and fragments.
        if (myPagerTopAdapter == null) {
            myPagerTopAdapter = new MyEnterPagerAdapter(getSupportFragmentManager());
        }
        enterViewpager.setAdapter(myPagerTopAdapter);
        enterTabs.setViewPager(enterViewpager);

        if (informationEnterpriseEntity.getContent() != null) {

            InformationEnterpriseEntity.ContentBean content = informationEnterpriseEntity.getContent();
            InformationEnterpriseEntity.ContentBean.OrgInfoBean org_info = content.getOrg_info();
            // auth_Type holds the auth id as a string; headurl and user_name are kept for the
            // avatar preview and the chat.
            auth_Type = org_info.getAuth_id() + "";
            user_name = org_info.getReg_name();
            headurl = org_info.getUser_headerurl();
            AppUtils.loadPersonalBitmap(mContext, R.mipmap.personal_white, org_info.getUser_headerurl(), enterUserimg);
            enterName.setText(org_info.getReg_name());

            // The pager may not have asked for page 0 yet; the data fragment made here is the one
            // it gets, and it shows the profile once its view exists.
            if (informationDataFragment == null)
                informationDataFragment = new InformationDataFragment();
            // Hands the organisation info to the data tab.
            informationDataFragment.setData(org_info);
            // "0" shows the grey "+关注" style; any other value shows the red "已关注" style.
            follow =org_info.getAttention().toString();
            if (follow.equals("0")){
                cancelFollow();
            }else {
                setFollow();
            }
            //设置星级
            ll_start.removeAllViews();
            // Credit level 7 gives data1 = 3 and data2 = 1, so the row reads three full, one half
            // and one grey star; 10 gives five full. Only five images are ever added, so with 11
            // the half star never appears.
            int code = content.getOrg_info().getCredit_leavel();
            int data1 = code / 2;    // 星星的个数
            int data2 = code % 2;  // 半个星星
            for (int i = 0; i < 5; i++) {
                ImageView iv = new ImageView(mContext);
                if (data1 != 0) {
                    data1--;  // 显示红星
                    iv.setImageResource(R.mipmap.ic_hong_10);
                } else {
                    if (data2 != 0) {  // 显示半个星星
                        iv.setImageResource(R.mipmap.ic_hong_5);
                        data2 = 0;
                    } else
                        iv.setImageResource(R.mipmap.ic_hong_0);  // 灰色星星
                }
                iv.setPadding(0,0,0,0);

                ll_start.addView(iv);

            }

            // The listener reads follow when clicked, so it reflects any later follow or unfollow
            // result.
            informationTvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isAccessNetwork(mContext)) {
                        //关注和取消关注状态
                        if (follow.equals("0")) {
                            mPresenter.getAttention(uid);
                        } else {
                            // Unfollowing goes through the confirm dialog, whose callback sends
                            // getNotAttention.
                            if (iosPromptDialog != null)
                                iosPromptDialog.show();
                        }
                    } else {
                        // Flag 2 makes the retry image send getAttention.
                        noNetWorkShow();
                        NONETWORK_FALG = 2;
                        toast("请检查网络");
                    }
                }
            });

        }
    }

    //失败
    @Override
    public void failinfo(int errorId, String msg) {
        // Error 408 is handled as lost network: the retry image appears and will refetch the
        // profile.
        toast(msg);
        if (errorId == 408) {
            noNetWorkShow();
            toast("请检查网络");
            NONETWORK_FALG = 1;
        }
    }

    @Override
    public void sucessFollow(AttentionEntity attentionEntity) {
        noNetWorkDissmiss();
        if (uid.equals(ConfigUtils.getUid())){
            enterBottomlayout.setVisibility(View.GONE);
            titleMore.setVisibility(View.GONE);
        }
        setFollow();
        toast("关注成功");
        follow = "1";
        // After a follow, refre_contas is set to 200 and AttentionEvent is told code 3; update
        // here acts only on codes 1 and 2.
        Constans.refre_contas = 200;
        AttentionEvent.getInstance().onRefresh(3);
    }

    @Override
    public void failFollow(int errorId, String msg) {
        // Follow and unfollow failures only toast; unlike failinfo they do not show the retry
        // image.
        toast(msg);
        if (errorId == 408) {
            toast("请求超时");
        }
    }

    @Override
    public void sucessNotFollow(AttentionEntity attentionEntity) {
        noNetWorkDissmiss();

        if (uid.equals(ConfigUtils.getUid())){
            enterBottomlayout.setVisibility(View.GONE);
            titleMore.setVisibility(View.GONE);
        }
        cancelFollow();
        toast("已取消关注");
        follow = "0";
        Constans.refre_contas = 200;
        AttentionEvent.getInstance().onRefresh(4);
    }

    @Override
    public void failNotFollow(int errorId, String msg) {
        toast(msg);
        if (errorId == 408) {
            toast("请求超时");
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg must be an Integer, or the cast throws; codes 1 and 2 both mark the profile as
        // followed, and other codes leave it unchanged.
        int flag = (Integer) arg;
        if (flag == 1) {
            setFollow();
            follow = "1";
        } else if (flag == 2) {
            setFollow();
            follow = "1";
        }
    }


    /**
     * Serves the four tabs; position order matches titles.
     */
    class MyEnterPagerAdapter extends FragmentPagerAdapter {

        public MyEnterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The length of titles gives the page count, and its order matches the getItem cases.
         */
        String[] titles = new String[]{"资料", "资讯", "项目", "直播"};

        @Override
        public Fragment getItem(int position) {
            // Tabs 1 to 3 get a fresh Bundle carrying uid each time getItem runs; the live tab
            // also gets isLive.
            switch (position) {
                case 0:
                    if (informationDataFragment == null)
                        informationDataFragment = new InformationDataFragment();
                    return informationDataFragment;

                case 1:
                    if (dynamicFragment == null)
                        dynamicFragment = new DynamicFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("uid",uid);
                    dynamicFragment.setArguments(bundle);
                    return dynamicFragment;

                case 2:
                    if (projectFragment == null)
                        projectFragment = new ProjectFragment();
                    Bundle b = new Bundle();
                    b.putString("uid",uid);
                    projectFragment.setArguments(b);
                    return projectFragment;

                case 3:
                    if (myInformationLiveListFragment == null)
                        myInformationLiveListFragment = new MyInformationLiveListFragment();
                    Bundle b2 = new Bundle();
                    b2.putString("uid",uid);
                    b2.putBoolean("isLive",isLive);
                    myInformationLiveListFragment.setArguments(b2);
                    return myInformationLiveListFragment;
            }
            // Only reached for positions outside 0 to 3, which getCount keeps out.
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass can hand back a fragment the manager already holds instead of calling
            // getItem; reassigning keeps informationDataFragment pointing at the fragment actually
            // shown, so setData in successinfo reaches it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                informationDataFragment = (InformationDataFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position is expected to lie in 0 to 3; any other value throws
            // ArrayIndexOutOfBoundsException.
            return titles[position];
        }
    }

    //设置沉浸式
    private void fullScreen(Activity activity) {
        // On API 21 and up the status bar is made transparent with content drawn under it; on 19
        // and 20 the translucent-status flag is used; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = activity.getWindow().getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                Window window = activity.getWindow();
                //设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                //设置浅色状态栏（深色图标）
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //4.4 全透明状态栏
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }

    private void setFollow() {
        // Followed style: red frame, red text, "已关注".
        informationTvFollow.setBackground(getResources().getDrawable(R.drawable.background_cloudlable_red_frame));
        informationTvFollow.setTextColor(getResources().getColor(R.color.de30));
        informationTvFollow.setText("已关注");
    }

    private void cancelFollow() {
        // Not-followed style: grey frame, dark text, "+关注".
        informationTvFollow.setBackground(getResources().getDrawable(R.drawable.background_cloudlable_hui_frame));
        informationTvFollow.setTextColor(getResources().getColor(R.color.text_33));
        informationTvFollow.setText("+关注");
    }

    //未联网状态
    private void noNetWorkShow() {
        // Hiding the bottom bar keeps the chat and follow buttons out of reach while offline.
        enterNonetworkImg.setVisibility(View.VISIBLE);
       enterBottomlayout.setVisibility(View.GONE);
    }

    private void noNetWorkDissmiss() {
       // Shows the bottom bar unconditionally; callers hide it again on the user's own profile.
       enterBottomlayout.setVisibility(View.VISIBLE);
        enterNonetworkImg.setVisibility(View.GONE);
    }


    /**
     * Reads the platform's status_bar_height dimension in pixels, or returns 0 if that resource is
     * not found.
     */
    private int gethight() {
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer added in initData, so AttentionEvent stops calling update once the
        // activity is gone.
        AttentionEvent.getInstance().deleteObserver(this);
    }


}
