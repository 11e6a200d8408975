/*
 * Hosts the app's four-tab main screen and acts as the view for a presenter that loads user info,
 * unread-message ids and advertising data at start. The pager cannot be swiped, so pages change
 * only through the four radio buttons. The activity also observes two singleton event sources:
 * system messages either set red dots on tabs or store a new account status and pop a dialog, and
 * visitor events mark the fourth tab. Intents carrying an actionType extra, both the launching
 * intent and later ones, open a web page or a chat. A call requested from a dialog shown over
 * another activity is finished here in onResume through the isclick flag.
 */
package com.midelix.ydyl.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jzvd.JZVideoPlayerStandard;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AdvertiseClickEntitye;
import com.midelix.ydyl.Entity.AdvertiseEntity;
import com.midelix.ydyl.Entity.LookUserInfoEntity;
import com.midelix.ydyl.Entity.NoMessageEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.MyActivityManager;
import com.midelix.ydyl.Presener.MainActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MainActivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.MainRadioButton;
import com.midelix.ydyl.Widget.NoScrollViewPager;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.ViewPagerAdapter;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.fragment.BusinessFragment;
import com.midelix.ydyl.fragment.ContactsFragment;
import com.midelix.ydyl.fragment.FindFragment;
import com.midelix.ydyl.fragment.MyAccountFragment;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txim.VoiceService;
import com.midelix.ydyl.txim.model.CustomMessage;
import com.midelix.ydyl.txim.presentation.event.SystemInformationEvent;
import com.midelix.ydyl.txim.presentation.event.VisitorEvent;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;
import net.lemonsoft.lemonhello.LemonHello;
import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;

/**
 * Implements the presenter's view callbacks, the confirm callback of the clear dialog, the red-dot
 * callbacks of the business and find fragments, and Observer for the two event singletons.
 */
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityView, ClearContentDialog.DialogCallBack, BusinessFragment.RedCallBack, FindFragment.CallBackFind, Observer {
    //找  需求  通讯录  我的
    @BindView(R.id.tabradios)
    RadioGroup tabradios;
    /**
     * The four tabs map to pager pages 0 to 3 in declaration order, as wired in otherViewClick.
     */
    @BindView(R.id.firstradiobutton)
    MainRadioButton firstdadiobutton;
    @BindView(R.id.secondradiobutton)
    MainRadioButton secondradiobutton;
    @BindView(R.id.threeradiobutton)
    MainRadioButton threeradiobutton;
    @BindView(R.id.fouradiobutton)
    MainRadioButton fouradiobutton;
    /**
     * initView disables swiping, so only setCurrentItem calls move between pages.
     */
    @BindView(R.id.viwpager)
    NoScrollViewPager noScrollViewPager;
    /**
     * Overlay toggled by setBackgroundAlpha; setBlackView sizes its height from the tab bar.
     */
    @BindView(R.id.view_black)
    View viewBlack;
    ClearContentDialog clearContentDialog;
    List<Fragment> listFragment;
    ViewPagerAdapter viewPagerAdapter;
    FindFragment findFragment;
    BusinessFragment businessFragment;
    ContactsFragment contactsFragment;
    MyAccountFragment myAccountFragment;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always toasts.
     */
    long mExitTime;
    /**
     * Dialog configs kept in fields once built; judeStrShow and ToastPhone rebuild them on every
     * call.
     */
    LemonHelloInfo lemonHelloInfo, lemonHelloInfoPhone, lemonHelloInfoPhoneMain;
    /**
     * ste holds the text for the status dialog; ste_status holds the last user_status from a
     * system message, and "8" makes dialog buttons return the stack to this activity.
     */
    String ste = "", ste_status = "";
    String uidmess = "";
    /**
     * Set to "2" when a demand-type system message arrives; the next click on the second tab
     * refreshes the business fragment once and then clears it.
     */
    String is_xm = "0";
    String type_str = "";//负一屏和我页面消息处理
    String info_type_str = "";//1 负一屏   2需求
    String loadurl = "";//负一屏url地址
    String contentstr = "";
    String title_str = "";
    /**
     * Set when the call button is pressed in a dialog shown over another activity; onResume of
     * this activity consumes it once and places the call.
     */
    boolean isclick = false;

    @Override
    protected MainActivityPresenter loadPresenter() {
        return new MainActivityPresenter();
    }

    @Override
    protected void initData() {
        // Remote data is fetched only when a network is available; otherwise the loading indicator
        // is just hidden.
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.getUserInfo(ConfigUtils.getUid());
            mPresenter.getNoMessage();
            mPresenter.getAdvertiseInfo();
            // A stored advertising click is re-sent on each start until sucessAdvertiseClickInfo
            // clears it, so a failed report is retried.
            if (!TextUtils.isEmpty(ConfigUtils.getAdvertiseClick()))
                mPresenter.setAdvertisingClick(ConfigUtils.getAdvertiseClick());
        } else {
            setShowLoading(false);
        }
        // Both registrations are undone in onDestroy, so the singletons do not keep a finished
        // activity.
        VisitorEvent.getInstance().addObserver(this);
        SystemInformationEvent.getInstance().addObserver(this);
        // The push alias is set only while the stored flag is true, which is the default; result
        // code 0 saves false so later starts skip it, and any other code leaves it true, so the
        // next start tries again.
        if ((boolean) SpUtils.get("JPushInterface", true)) {
            JPushInterface.setAlias(getApplicationContext(), ConfigUtils.getUid(), new TagAliasCallback() {
                @Override
                public void gotResult(int code, String s, Set<String> set) {
                    if (code == 0) {
                        SpUtils.put("JPushInterface", false);
                    }
                    Log.e("nie", "返回CODE= " + code + " 错误= " + s);
                }
            });
        }
        // Sends the launching intent through the same handler as later intents, so the extras are
        // handled on a cold start too.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("nie", "onNewIntent");
        // Intents without an actionType, such as a plain launcher start, are ignored.
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra("actionType"))) {
            return;
        }
        String actionType = intent.getStringExtra("actionType");
        // "0" opens a web view; missing extras default to isDetails false and type 0.
        if (actionType.equals("0")) {
            String loadUrl = intent.getStringExtra("loadUrl");
            boolean isDetails = intent.getBooleanExtra("isDetails", false);
            int type = intent.getIntExtra("type", 0);
            SwitchActivityManager.startBaseWebViewActivity(mContext, "", loadUrl, isDetails, type, 0);
        } else if (actionType.equals("1")) {
            // "1" switches to the third tab before opening the chat screen.
            if (noScrollViewPager != null) {
                clickThreeRadioButton();
            }
            String uid = intent.getStringExtra("senderUid");
            String senderName = intent.getStringExtra("senderName");
            // 1 maps to C2C and 2 to Group; any other value keeps the C2C default.
            int conversationType = intent.getIntExtra("conversationType", 1);
            TIMConversationType conversationType2 = TIMConversationType.C2C;
            if (conversationType == 1) {
                conversationType2 = TIMConversationType.C2C;
            } else if (conversationType == 2) {
                conversationType2 = TIMConversationType.Group;
            }
            SwitchActivityManager.startEMessageActivity(this, uid, senderName, conversationType2);
        }
    }

    /**
     * True when a ChatActivity is alive anywhere in the app or the foreground activity is one of
     * three activities matched by full class name; dialog handlers then clear the stack back to
     * this activity. Renaming those classes breaks the string comparison silently.
     */
    public boolean isCloseActivity() {
        boolean isHave = MyApplication.getmApplication().isHaveActivity(ChatActivity.class);
        boolean isReleseOpen = MyActivityManager.getInstance().getCurrentActivity().getClass().getName().equals("com.midelix.ydyl.activity.ReleaseActivity");
        boolean isReleasePortOpen = MyActivityManager.getInstance().getCurrentActivity().getClass().getName().equals("com.midelix.ydyl.activity.ReleaseProjectActivity");
        boolean isGroupSelect3 = MyActivityManager.getInstance().getCurrentActivity().getClass().getName().equals("com.midelix.ydyl.activity.GroupSelect3Activity");
        return isHave || isReleseOpen || isReleasePortOpen || isGroupSelect3;
    }

    @Override
    protected void initListener() {
        firstdadiobutton.setOnClickListener(this);
        secondradiobutton.setOnClickListener(this);
        threeradiobutton.setOnClickListener(this);
        fouradiobutton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        Constans.ISLIVE = false;
        setBackState(View.GONE);
        // With four pages, an off-screen limit of 3 keeps every fragment alive, so switching tabs
        // does not recreate them and the fragment fields here stay valid.
        noScrollViewPager.setNoScroll(true);
        noScrollViewPager.setOffscreenPageLimit(3);
        listFragment = new ArrayList<>();
        listFragment.clear();
        findFragment = new FindFragment();
        // The find and business fragments report back through callBack and callBackRed to clear
        // the dots on the first and second tabs.
        findFragment.setCallBackInterface(this);
        businessFragment = new BusinessFragment();
        businessFragment.setCallRedBack(this);
        contactsFragment = new ContactsFragment();
        myAccountFragment = new MyAccountFragment();
        listFragment.add(findFragment);
        listFragment.add(businessFragment);
        listFragment.add(contactsFragment);
        listFragment.add(myAccountFragment);
        // The order of listFragment sets each fragment's page index, which the tab handlers and
        // onResume depend on.
        viewPagerAdapter = new ViewPagerAdapter(mContext, listFragment, getSupportFragmentManager());
        noScrollViewPager.setAdapter(viewPagerAdapter);
        clearContentDialog = new ClearContentDialog(mContext, 1);
        clearContentDialog.setDialogCallBack(this);
        setBlackView();
        // The fourth tab dot starts visible; onResume then sets it from the stored visitor flag.
        if (fouradiobutton != null) {
            fouradiobutton.setShowSmallDot(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void otherViewClick(View v) {
        // Any tab click resets the chat's isNew flag before the page switch.
        ChatActivity.isNew = false;
        switch (v.getId()) {
            case R.id.threeradiobutton:
                clickThreeRadioButton();
                break;
            case R.id.firstradiobutton:
                // Only the first tab restarts the find fragment's banner; every other tab stops
                // all banners, since the page stays alive off screen.
                findFragment.startCurrentBanner();
                noScrollViewPager.setCurrentItem(0);
                firstdadiobutton.setChecked(true);
                setRedWindow();
                break;
            case R.id.secondradiobutton:
                findFragment.stopAllBanner();
                noScrollViewPager.setCurrentItem(1);
                secondradiobutton.setChecked(true);
                // The second and third tabs apply the full-screen title style, while the first and
                // fourth call setRedWindow instead.
                WhitePublicTitleView.fullScreen(this);
                // A pending demand message, with is_xm equal to "2", triggers a single business
                // refresh.
                if (businessFragment != null && is_xm.equals("2")) {//需求
                    businessFragment.refreBussine();
                    is_xm = "";
                }
                break;
            case R.id.fouradiobutton:
                findFragment.stopAllBanner();
                noScrollViewPager.setCurrentItem(3);
                fouradiobutton.setChecked(true);
                setRedWindow();
                break;
        }
    }

    /**
     * Shared by the third tab's click and by actionType "1" intents.
     */
    private void clickThreeRadioButton() {
        findFragment.stopAllBanner();
        noScrollViewPager.setCurrentItem(2);
        threeradiobutton.setChecked(true);
        WhitePublicTitleView.fullScreen(this);
    }


    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    public void sucessData(UserInfoEntity entity) {
        if (entity != null) {
            ConfigUtils.saveMyHead(entity.getContent().getHeaderurl());
            ConfigUtils.saveMyName(entity.getContent().getName());
            ConfigUtils.saveUID("" + entity.getContent().getUid());
            ConfigUtils.saveMyOrg(entity.getContent().getOrg_info().getOrg_name());
            ConfigUtils.saveMyDuty(entity.getContent().getOrg_info().getReg_org_duty());
            ConfigUtils.saveMyAuthType(entity.getContent().getOrg_info().getAuth_id());
            ConfigUtils.setCertiyName(entity.getContent().getBase_true_name());
            ConfigUtils.setCertiyUnit(entity.getContent().getBase_org_name());
            ConfigUtils.setCertiyPost(entity.getContent().getBase_duty());
            //成功后判断是否提交完善
            if (entity.getContent().getAuth_status().equals("0") && (entity.getContent().getHeaderurl().equals("") || entity.getContent().getBase_true_name().equals("") || entity.getContent().getSex() == 0)) {
                startActivity(new Intent(this, PerfectInformationActivity.class));
                SwitchActivityManager.exitActivity(this);
            }
            // savestatus reduces the status to "1" or "0", while saveAuthStatus keeps the raw
            // value.
            if (entity.getContent().getAuth_status().equals("1")) {
                ConfigUtils.savestatus("1");
            } else {
                ConfigUtils.savestatus("0");
            }
            ConfigUtils.saveAuthStatus(entity.getContent().getAuth_status());

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press handling: a video player that consumes the press, for example to leave full
        // screen, stops here and the app is not exited.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long nowTime = System.currentTimeMillis();
            if (JZVideoPlayerStandard.backPress()) {
                return false;
            }
            // For example, with mExitTime 0 a press at 10000 ms toasts and stores 10000; a press
            // at 11500 is 1500 ms later, not over 2000, so the app exits; a press at 13000 instead
            // would toast again.
            if (nowTime - mExitTime > 2000) {
                toast("再按一次退出程序");
                mExitTime = nowTime;
                return true;
            }
            // Pending notifications are cancelled before the app exits, and the event still falls
            // through to super.onKeyDown.
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancelAll();
            MyApplication.getmApplication().exitApp();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void failmsg(String msg) {
        toast(msg);
    }

    @Override
    public void sucessLookUser(LookUserInfoEntity entity) {

    }

    @Override
    public void failLookUser(String msg) {

    }

    @Override
    public void getUnMessage(NoMessageEntity entity) {
        // The global id list is replaced only by a non-empty result; an empty or null result keeps
        // the previous list.
        if (entity != null && entity.getContent() != null && entity.getContent().size() > 0) {
            Constans.id_list = entity.getContent();
        }

    }

    @Override
    public void failAdvtiseInfo(int code, String msg) {

    }

    @Override
    public void sucessAdvertiseClickInfo(AdvertiseClickEntitye entitye) {
        // Clearing the stored click stops initData from sending it again on the next start.
        ConfigUtils.setAdvertiseClick("");
    }

    @Override
    public void failAdvertiseClickInfo(int code, String msg) {

    }

    public void exitMainApp() {
        MyApplication.getmApplication().exitApp();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        super.onResume();
        // Starts VoiceService on every resume; for a service that is already running, startService
        // delivers a new start command rather than a second instance.
        startService(new Intent(this, VoiceService.class));
        // Pages 0 and 3 are the ones whose tab clicks also call setRedWindow.
        if (noScrollViewPager.getCurrentItem() == 0 || noScrollViewPager.getCurrentItem() == 3) {
            setRedWindow();
        }

        // An exit flag of 100 sends the user to login and closes this screen.
        if (Constans.exit_flag == 100) {
            SwitchActivityManager.startLoginActivity(mContext);
            SwitchActivityManager.exitActivity(MainActivity.this);
        }

        // A one-shot request: the flag is reset to 1 before the fourth tab is clicked, so the next
        // resume does not repeat it.
        if (Constans.CHANGE_PERSON == 100) {
            Constans.CHANGE_PERSON = 1;
            fouradiobutton.performClick();
        }

        // The fourth tab dot follows the persisted visitor flag, which the VisitorEvent branch of
        // update sets to true.
        if (SpUtils.getVisitorIsSee()) {
            if (fouradiobutton != null) {
                fouradiobutton.setShowSmallDot(true);
            }
        } else {
            if (fouradiobutton != null) {
                fouradiobutton.setShowSmallDot(false);
            }
        }

        // The flag is cleared before the permission check, so the call is tried at most once per
        // press; it is placed here only when requestPhone returns true.
        if (isclick) {
            isclick = false;
            if (AppUtils.requestPhone(this)) {
                PhoneUtils.goCall(mContext);
            }
        }
    }

    /**
     * Updates the third tab badge: 0 hides it; a count above Constans.COUNT_MSG_NUBER shows that
     * limit followed by "+"; any other count is shown as is, so a count equal to the limit shows
     * no "+".
     */
    public void getUnMessage(long count) {
        if (count == 0) {
            threeradiobutton.setNumberDot(false, "");
        } else if (count > Constans.COUNT_MSG_NUBER) {
            threeradiobutton.setNumberDot(true, Constans.COUNT_MSG_NUBER + "+");
        } else {
            threeradiobutton.setNumberDot(true, count + "");
        }

        // The contacts fragment receives the raw count, not the capped text.
        if (contactsFragment != null)
            contactsFragment.refreMessage(count);
    }

    @Override
    public void clickokBtn() {
        // Confirm handler of the clear dialog: it clears notifications, closes the dialog, then
        // exits the app.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        clearContentDialog.cancel();
        exitMainApp();

    }

    @Override
    public void successAdvtisenfo(AdvertiseEntity entity) {
        // Advertising data is stored only when the ad list is non-empty, so an empty response
        // keeps the earlier stored data.
        if (entity.getContent().getAd_list().size() > 0) {
            ConfigUtils.saveAdvertiseInfo(entity);
        }
    }


    /**
     * Refreshes the account page details, then picks the dialog text for statuses 1, 3, 4, 7 and
     * 8. Any other status leaves ste as it was, which starts out empty. The status must be a
     * decimal integer string, because Integer.valueOf throws on anything else.
     */
    public void judeStrShow(String status) {
        if (myAccountFragment != null && myAccountFragment.mFragmentPrensenter != null) {
            myAccountFragment.mFragmentPrensenter.getPerDetils(ConfigUtils.getUid());
        }
        switch (Integer.valueOf(status)) {
            case 1:
                ste = "恭喜,您的账户已开通服务！";
                break;
            case 3:
                ste = "抱歉,您的认证信息未通过审核,请重新提交,如有疑问请联系客服：400-000-0000";
                break;
            case 4:
                ste = "恭喜,您的认证信息已经通过审核,请尽快付费开通服务,如有疑问请联系客服：400-000-0000";
                break;
            case 7:
                ste = "抱歉,您提交的付款凭证有误,请确认您的付款信息并重新提交审核,如有疑问请联系客服：400-000-0000";
                break;
            case 8:
                ste = "您的账号已被禁用服务,如有疑问请联系客服：400-000-0000";
                break;
            default:
                break;
        }
        // A single acknowledge button hides the dialog. When isCloseActivity is true and
        // ste_status is "8", it also clears the stack back to this activity and selects the first
        // tab and find page.
        this.lemonHelloInfo = LemonHello.getErrorHello("提示", ste).setIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon))
                .setIconWidth(UiSizeHelper.dip2px(mContext, 13)).addAction(new LemonHelloAction[]{new LemonHelloAction("我知道了", new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView j, LemonHelloInfo e, LemonHelloAction c) {
                        if (isCloseActivity()) {
                            if (!TextUtils.isEmpty(ste_status) && ste_status.equals("8")) {
                                j.hide();
                                MyApplication.getmApplication().clearTopActivity(MainActivity.class);
                                firstdadiobutton.setChecked(true);
                                if (findFragment != null) {
                                    findFragment.setCurrentViewpager();
                                }
                            } else {
                                j.hide();
                            }
                        } else {
                            j.hide();
                        }

                    }
                })
                });
        lemonHelloInfo.setContent(ste);
        // The dialog is shown on whatever activity is in front, which may not be this one, and
        // only if that activity is not finishing.
        if (!MyActivityManager.getInstance().getCurrentActivity().isFinishing()) {
            lemonHelloInfo.show(MyActivityManager.getInstance().getCurrentActivity());
        }

    }


    @Override
    public void callBack() {
        if (firstdadiobutton != null)
            firstdadiobutton.setShowSmallDot(false);
    }

    @Override
    public void callBackRed() {
        if (secondradiobutton != null)
            secondradiobutton.setShowSmallDot(false);
    }

    /**
     * True shows the overlay and false removes it from layout with GONE.
     */
    public void setBackgroundAlpha(boolean param) {
        viewBlack.setVisibility(param == true ? View.VISIBLE : View.GONE);
    }

    public View getViewBlack() {
        return viewBlack;
    }

    /**
     * post defers the sizing until after layout, so getHeight returns the measured tab height; the
     * overlay becomes tab height plus 4 dp.
     */
    private void setBlackView() {
        fouradiobutton.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBlack.getLayoutParams();
                layoutParams.height = fouradiobutton.getHeight() + AppUtils.dip2px(mContext, 4);
                viewBlack.setLayoutParams(layoutParams);
                if (viewBlack != null) {
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewBlack.getLayoutParams();
                    layoutParams1.height = fouradiobutton.getHeight() + AppUtils.dip2px(mContext, 4);
                    viewBlack.setLayoutParams(layoutParams1);
                }
            }
        });

    }

    @Override
    public void update(Observable o, Object arg) {
        // View changes are wrapped in runOnUiThread, so notifications delivered on another thread
        // do not touch views directly; the field assignments run on the notifying thread.
        if (o instanceof SystemInformationEvent) {
            CustomMessage customMessage = (CustomMessage) arg;
            type_str = customMessage.getMtype();
            info_type_str = customMessage.getInfo_type();
            title_str = customMessage.getTitle();
            loadurl = customMessage.getRedirect_url();
            contentstr = customMessage.getContent();
            // mtype "1" is an information message: info_type "2" dots the second tab and marks
            // is_xm, info_type "1" sets the find fragment's red circle and dots the first tab, and
            // any other info_type does nothing.
            if (!TextUtils.isEmpty(type_str) && type_str.equals("1")) {
                if (!TextUtils.isEmpty(info_type_str) && info_type_str.equals("2")) {
                    type_str = "";
                    loadurl = "";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (secondradiobutton != null) {
                                secondradiobutton.setShowSmallDot(true);
                            }
                            // is_xm is copied before info_type_str is cleared, since the runnable
                            // reads both fields only when it runs.
                            is_xm = info_type_str;
                            info_type_str = "";
                        }
                    });
                } else if (!TextUtils.isEmpty(info_type_str) && info_type_str.equals("1")) {
                    type_str = "";
                    loadurl = "";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (findFragment != null) {
                                findFragment.setRedCircle(true);
                            }
                            if (firstdadiobutton != null) {
                                firstdadiobutton.setShowSmallDot(true);
                            }
                            info_type_str = "";
                        }
                    });
                }
            } else if (!TextUtils.isEmpty(type_str) && type_str.equals("2")) {
                if (myAccountFragment != null && myAccountFragment.mFragmentPrensenter != null) {
                    myAccountFragment.mFragmentPrensenter.getPerDetils(ConfigUtils.getUid());
                }
                String user_status = customMessage.getUser_status();
                ConfigUtils.saveAuthStatus(user_status);
                ConfigUtils.savestatus(user_status);
                ste_status = user_status;
                if (TextUtils.equals(user_status, "1")) {
                    ConfigUtils.savestatus("1");
                }
                if (Integer.valueOf(user_status) == 8) {
                    ToastPhone();
                } else {
                    judeStrShow(user_status);
                }

            }

        } else if (o instanceof VisitorEvent) {
            // The flag is persisted so the dot also comes back on the next onResume.
            SpUtils.savaVisitorIsSee(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (fouradiobutton != null) {
                        fouradiobutton.setShowSmallDot(true);
                    }
                }
            });
        }
    }

    /**
     * Builds one of two call dialogs, depending on whether this activity is in front. On this
     * screen, the call button dials directly and clears ste_status. Over another activity, the
     * call button sets isclick and, for status "8" with isCloseActivity true, clears the stack
     * back here so that onResume dials. Otherwise it dials from the current activity and resets
     * isclick.
     */
    public void ToastPhone() {
        if (MyActivityManager.getInstance().getCurrentActivity().getClass().getName().equals("com.midelix.ydyl.activity.MainActivity")) {
            lemonHelloInfoPhoneMain = LemonHello.getErrorHello("提示", "很抱歉,您的账号涉嫌违规现已\n被禁止使用,如有疑问请拨打客服。\n400-000-0000").setContentFontSize(UiSizeHelper.dip2px(mContext, 5.5f))
                    .setIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon))
                    .setIconWidth(UiSizeHelper.dip2px(mContext, 13)).addAction(new LemonHelloAction[]{
                            new LemonHelloAction("取消", Color.parseColor("#010101"), new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView j, LemonHelloInfo e, LemonHelloAction c) {
                                    j.hide();
                                }
                            })}).addAction(new LemonHelloAction[]{new LemonHelloAction("拨打", Color.parseColor("#DE3031"), new LemonHelloActionDelegate() {
                        @Override
                        public void onClick(LemonHelloView j, LemonHelloInfo e, LemonHelloAction c) {
                            if (AppUtils.requestPhone(MainActivity.this)) {
                                PhoneUtils.goCall(MainActivity.this);
                                ste_status = "";
                            }
                            j.hide();
                            if (findFragment != null) {
                                findFragment.setCurrentViewpager();
                            }

                        }
                    })
                    });
            // The foreground check above makes this activity the host of the dialog, so only its
            // own finishing state is checked.
            if (!isFinishing()) {
                lemonHelloInfoPhoneMain.show(this);
            }

        } else {
            lemonHelloInfoPhone = LemonHello.getErrorHello("提示", "很抱歉,您的账号涉嫌违规现已\n被禁止使用,如有疑问请拨打客服。\n400-000-0000")
                    .setIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon))
                    .setIconWidth(UiSizeHelper.dip2px(mContext, 13)).setContentFontSize(UiSizeHelper.dip2px(mContext, 5.5f)).addAction(new LemonHelloAction[]{
                            new LemonHelloAction("取消", Color.parseColor("#010101"), new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView j, LemonHelloInfo e, LemonHelloAction c) {
                                    j.hide();
                                    // Cancel also drops any pending call and, when isCloseActivity
                                    // is true, returns the stack to this activity.
                                    isclick = false;
                                    if (isCloseActivity()) {
                                        MyApplication.getmApplication().clearTopActivity(MainActivity.class);
                                    } else {
                                        j.hide();
                                    }
                                    if (findFragment != null) {
                                        findFragment.setCurrentViewpager();
                                    }
                                }
                            })}).addAction(new LemonHelloAction[]{new LemonHelloAction("拨打", Color.parseColor("#DE3031"), new LemonHelloActionDelegate() {
                        @Override
                        public void onClick(LemonHelloView j, LemonHelloInfo e, LemonHelloAction c) {
                            // Set before the stack is cleared, so onResume of this activity finds
                            // it and dials.
                            isclick = true;
                            if (isCloseActivity()) {
                                if (!TextUtils.isEmpty(ste_status) && ste_status.equals("8")) {
                                    MyApplication.getmApplication().clearTopActivity(MainActivity.class);
                                }
                            } else {
                                if (AppUtils.requestPhone(MyActivityManager.getInstance().getCurrentActivity())) {
                                    PhoneUtils.goCall(MyActivityManager.getInstance().getCurrentActivity());
                                }
                                isclick = false;
                            }
                            j.hide();
                            if (findFragment != null) {
                                findFragment.setCurrentViewpager();
                            }
                        }
                    })
                    });
            // The dialog is attached to the current foreground activity rather than to this one.
            if (!MyActivityManager.getInstance().getCurrentActivity().isFinishing()) {
                lemonHelloInfoPhone.show(MyActivityManager.getInstance().getCurrentActivity());
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from both singletons, matching the registration in initData.
        VisitorEvent.getInstance().deleteObserver(this);
        SystemInformationEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // When the permission request with code 2001 ends, the call proceeds only if the first
            // result is granted; an empty result, as on a cancelled request, does nothing.
            case 2001:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhoneUtils.goCall(mContext);
                }
                break;
        }
    }
}
