/*
 * Runs the SMS-code login screen: the user types a phone number, requests a code, then submits
 * both through LoginActivityPresenter, whose results come back through the LoginActivityView
 * callbacks sucessInfo/failInfo and sucessSMS/failSMS. Clicks on views registered with this
 * activity as listener are handled by the switch in otherViewClick, where a row of environment
 * buttons also saves a backend base URL through ConfigUtils and relabels the buttons to mark the
 * chosen one. A successful login stores the returned credentials in ConfigUtils before the main
 * screen opens. Back must be pressed twice within two seconds to quit.
 */
package com.midelix.ydyl.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.SMSEntity;
import com.midelix.ydyl.Entity.UserEntity;
import com.midelix.ydyl.Presener.LoginActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.LoginActivityView;
import com.midelix.ydyl.Widget.PhoneContentDialog;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.CertifiCheck;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.CountDownButtonHelper;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.PhoneUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UrlHelper;
import com.midelix.ydyl.txim.VoiceService;

import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityView {
    @BindView(R.id.login_btn_login)
    Button loginBtnLogin;//登录
    @BindView(R.id.login_checkbox_agreement)
    CheckBox loginCheckboxAgreement;//协议选择框
    @BindView(R.id.smsbutton)
    TextView smsCode;//验证码
    @BindView(R.id.login_ed_phonenumber)
    EditText phone_edit;//手机号输入框
    @BindView(R.id.login_ed_verificationCode)
    EditText sms_edit;//验证码输入框
    @BindView(R.id.login_tv_agreement)
    TextView login_tv_agreement;//注册协议
    /**
     * Rebuilt in judePhone each time a well-formed number requests a code, and started before the
     * presenter call.
     */
    CountDownButtonHelper helper;
    /**
     * Refreshed from the trimmed input on each code-request or login click; judePhone and login
     * read this field, so they must run after that refresh.
     */
    String phone = "";//手机号

    @BindView(R.id.bt_dev)
    Button bt_dev;
    @BindView(R.id.bt_api)
    Button bt_api;
    @BindView(R.id.bt_wenli)
    Button bt_wenli;
    @BindView(R.id.bt_huang)
    Button bt_huang;
    @BindView(R.id.bt_long)
    Button bt_long;
    @BindView(R.id.bt_pre)
    Button bt_pre;
    @BindView(R.id.bt_qa)
    Button bt_qa;
    @BindView(R.id.versionCode)
    TextView versionCode;
    @BindView(R.id.call_us)
    TextView callUs;
    /**
     * Created in initView; both the call-us toggle and the permission result use it, so a
     * permission result relies on initView having run.
     */
    private PhoneContentDialog phoneContentDialog;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    /**
     * Trimmed code text captured just before login(); an empty value makes login show a toast
     * instead of calling the presenter.
     */
    String smsCode_str = "";

    @Override
    protected LoginActivityPresenter loadPresenter() {
        return new LoginActivityPresenter();
    }


    /**
     * Stops VoiceService each time the login screen sets up its data.
     */
    @Override
    protected void initData() {

        Intent it = new Intent(this,
                VoiceService.class);
        stopService(it);



    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2001 is handled; on a grant it places the call and closes the dialog,
        // the same two steps clickokBtn takes directly.
        if (requestCode == 2001) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneUtils.goCall(mContext);
                phoneContentDialog.dismiss();
            }

        }
    }

    /**
     * The environment buttons get the same listener in initView, so all of these clicks end in
     * otherViewClick.
     */
    @Override
    protected void initListener() {
        smsCode.setOnClickListener(this);
        login_tv_agreement.setOnClickListener(this);
        loginBtnLogin.setOnClickListener(this);
        loginCheckboxAgreement.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this,"#FFFFFF");
        phoneContentDialog = new PhoneContentDialog(mContext, 1);
        // Builds a two-colour label from HTML font tags: a grey prefix followed by the number in
        // red.
        Spanned text = Html.fromHtml("<font color='#888888'>联系客服："+"</font>"+"<font color='#DB6868'>400-000-0000</font>");
        callUs.setText(text);
        setBaseTitleState(View.GONE);
        setBackState(View.GONE);

        setBaseTitle(getString(R.string.login_btn_login));

        bt_api.setOnClickListener(this);
        bt_dev.setOnClickListener(this);
        bt_wenli.setOnClickListener(this);
        bt_huang.setOnClickListener(this);
        bt_long.setOnClickListener(this);
        bt_pre.setOnClickListener(this);
        bt_qa.setOnClickListener(this);
        // Each tap toggles the dialog: shown if hidden, dismissed if showing.
        callUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(phoneContentDialog!=null){
                    if(!phoneContentDialog.isShowing()){
                        phoneContentDialog.show();
                    }else {
                        phoneContentDialog.dismiss();
                    }

                }
            }
        });
        // The call is placed only when AppUtils.requestPhone returns true; otherwise nothing
        // happens here and the dialog stays open.
        phoneContentDialog.setDialogCallBack(new PhoneContentDialog.PhoneDialogCallBack() {
            @Override
            public void clickokBtn() {
                if(AppUtils.requestPhone(LoginActivity.this)){
                    PhoneUtils.goCall(mContext);
                    phoneContentDialog.dismiss();
                }


            }
        });
        // Marks the button matching the current BASE_URL; only an exact string match counts, so
        // any other value leaves every label as the layout set it.
        if (UrlHelper.BASE_URL.equals("https://api.app.example/")) {
            bt_api.setText("现在是正式");
        } else if (UrlHelper.BASE_URL.equals("https://dev.api.app.example/")) {
            bt_dev.setText("现在是测试");
        } else if (UrlHelper.BASE_URL.equals("https://w1.app.example/")) {
            bt_wenli.setText("现在是美琪");
        } else if (UrlHelper.BASE_URL.equals("https://h1.dev.example/")) {
            bt_huang.setText("现在是阿明");
        } else if (UrlHelper.BASE_URL.equals("https://l1.app.example/")) {
            bt_long.setText("现在是大峰");
        } else if (UrlHelper.BASE_URL.equals("https://pre.api.app.example/")) {
            bt_pre.setText("现在是预发");
        } else if (UrlHelper.BASE_URL.equals("https://qa.api.app.example/")) {
            bt_qa.setText("现在是qa");
        }
        LogUtils.d("tester", "===initView");
        // Looks up the same R.id.versionCode view that is also bound to the versionCode field.
        textView = (TextView) findViewById(R.id.versionCode);
        PackageManager pm = mContext.getPackageManager();

        // Shows this package's integer versionCode; a NameNotFoundException is only printed and
        // leaves the label unchanged.
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            textView.setText(pi.versionCode + "");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            // Each environment case saves its URL, resets all seven labels with showTest, then
            // marks the clicked button; calling showTest after the mark would erase it.
            case R.id.bt_api:
                ConfigUtils.saveBaseUrl("https://api.app.example/");
                showTest();
                bt_api.setText("现在是正式");
                break;
            case R.id.bt_dev:
                ConfigUtils.saveBaseUrl("https://dev.api.app.example/");
                showTest();
                bt_dev.setText("现在是测试");
                break;
            case R.id.bt_huang:
                ConfigUtils.saveBaseUrl("https://h1.dev.example/");
                showTest();
                bt_huang.setText("现在是阿明");
                break;
            case R.id.bt_long:
                ConfigUtils.saveBaseUrl("https://l1.app.example/");
                showTest();
                bt_long.setText("现在是大峰");
                break;
            case R.id.bt_pre:
                ConfigUtils.saveBaseUrl("https://pre.api.app.example/");
                showTest();
                bt_pre.setText("现在是预发");
                break;

            case R.id.bt_qa:
                ConfigUtils.saveBaseUrl("https://qa.api.app.example/");
                showTest();
                bt_qa.setText("现在是qa");
                break;
            case R.id.bt_wenli:
                ConfigUtils.saveBaseUrl("https://w1.app.example/");
                showTest();
                bt_wenli.setText("现在是美琪");
                break;
            // The number is re-read before the network check so judePhone validates what is
            // currently typed.
            case R.id.smsbutton:
                phone = phone_edit.getText().toString().trim();
                if (AppUtils.isAccessNetwork(mContext)) {
                    judePhone();
                } else {
                    toast("请检查网络");
                }

                break;
            // Both fields are re-read, and login runs only when AppUtils reports network access.
            case R.id.login_btn_login:
                smsCode_str = sms_edit.getText().toString().trim();
                phone = phone_edit.getText().toString().trim();
                if (AppUtils.isAccessNetwork(mContext)) {
                    login();
                } else {
                    toast("请检查网络");
                }


                break;

            case R.id.login_tv_agreement:
                // The pre-release protocol page is opened only when BASE_URL is exactly the
                // pre-release URL; every other environment gets the production page.
                if (UrlHelper.BASE_URL.equals("https://pre.api.app.example/")) {//预发

                    SwitchActivityManager.startBaseWebViewActivity(mContext
                            , getString(R.string.login_Terms_of_service), "https://pre.h5.app.example/protocol.html", false, 0, 0);
                } else {//正式
                    SwitchActivityManager.startBaseWebViewActivity(mContext
                            , getString(R.string.login_Terms_of_service), "https://h5.app.example/protocol.html", false, 0, 0);
                }
                break;
            case R.id.login_checkbox_agreement:
                // The login button is enabled only while the box is checked, and the box icon is
                // swapped to match.
                if (loginCheckboxAgreement.isChecked()) {
                    loginBtnLogin.setEnabled(true);
                    loginCheckboxAgreement.setButtonDrawable(R.mipmap.sele);
                } else {
                    loginBtnLogin.setEnabled(false);
                    loginCheckboxAgreement.setButtonDrawable(R.mipmap.unsele);
                }

                break;

        }
    }

    /**
     * Restores the plain labels on all seven buttons so that at most one carries the
     * current-environment mark.
     */
    public void showTest() {
        bt_long.setText("大峰");
        bt_huang.setText("阿明");
        bt_wenli.setText("美琪");
        bt_api.setText("正式");
        bt_dev.setText("测试");
        bt_pre.setText("预发");
        bt_qa.setText("qa 环境");
    }

    @Override
    public void sucessInfo(UserEntity userEntity) {

        // Saves the raw field text, not the trimmed phone field.
        ConfigUtils.saveUserphone(phone_edit.getText().toString());
        CertifiCheck.clearCertificationInfo(userEntity.getHxpassword());
        String token = userEntity.getToken();
        String uid = userEntity.getUid();
        String hxpassword = userEntity.getHxpassword();
        String im_signature = userEntity.getIm_signature();


        ConfigUtils.saveHXpass(hxpassword);

        ConfigUtils.savestatus(userEntity.getStatus());
        // All credentials are saved before startMainActivity, so the main screen starts with them
        // already stored.
        ConfigUtils.saveToken(token);
        ConfigUtils.saveLogin(true);
        ConfigUtils.saveUID(uid);
        ConfigUtils.saveImSignature(im_signature);

            // Disabling clicks keeps further taps from doing anything while navigation happens.
            loginBtnLogin.setClickable(false);
            SwitchActivityManager.startMainActivity(mContext);
            SwitchActivityManager.exitSplash(this);


    }

    @Override
    public void failInfo(int code, String failMsg) {
        // The server message is always shown; code 408 adds a second, timeout toast after it.
        toast(failMsg);
        if (code == 408) {
            toast("请求超时");
        }


    }

    @Override
    public void sucessSMS(SMSEntity smsEntity) {
        // Prefers the server's code_msg; null or empty falls back to the default success string.
        if (!TextUtils.isEmpty(smsEntity.getCode_msg())) {
            toast(smsEntity.getCode_msg());
        } else {
            toast(getString(R.string.login_send_success));

        }

    }

    @Override
    public void failSMS(int code, String failMsg) {
        toast(failMsg);

    }


    /**
     * Checks empty, then format via AppUtils.isMobileNO, each failure showing its own toast; the
     * countdown starts before the code request, so it runs whatever the request returns.
     */
    public void judePhone() {
        if (!TextUtils.isEmpty(phone)) {
            if (AppUtils.isMobileNO(phone)) {
                helper = new CountDownButtonHelper(smsCode, getString(R.string.login_get_verification_code), 60, 1);
                helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                    @Override
                    public void finish() {
                    }
                });
                helper.start();
                mPresenter.getSMSCode(phone);
            } else {
                toast(getString(R.string.login_plase_right_phonenumber));
            }
        } else {
            toast(getString(R.string.login_phonenumber_cant_empty));
        }
    }


    // -----------------------登录------------------------------------------------------------------

    /**
     * 登录
     */
    public void login() {
        // Either field empty gives one combined toast; unlike judePhone, the number format is not
        // checked here.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode_str)) {
            toast(getString(R.string.login_phonenumber_And_verificationCode_cant_empty));
        } else {

            mPresenter.goLoginModel(phone, smsCode_str);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the helper reference when the screen is destroyed.
        if (null != helper) {
            helper = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //System.currentTimeMillis()无论何时调用，肯定大于2000
        if ((System.currentTimeMillis() - exitTime) > 2000 && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            toast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // The exit path cancels all notifications and finishes this screen before exitMainApp
            // ends the process.
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.cancelAll();
            finish();
            exitMainApp();
            System.exit(0);
        }
        // Keys other than a back key-down go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 此处增加退出时需要清除或处理的逻辑
     */
    public void exitMainApp() {
        // Lets the application run its exitApp cleanup, then terminates the process.
        MyApplication.getmApplication().exitApp();
        System.exit(0);
    }

    /**
     * Time in milliseconds of the last warning press.
     */
    long exitTime = 0;


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset to 0 before the toast and cleanup so they run once each time it is set
        // to 100.
        if (Constans.exit_flag == 100) {
            Constans.exit_flag = 0;
            Toast.makeText(mContext, getString(R.string.login_Invalid), Toast.LENGTH_SHORT).show();
            exitActivity();
        }
    }

    /**
     * Walks the application's activity list from the last entry down, calling finishActivity with
     * the class of every entry whose class name is not LoginActivity.
     */
    public void exitActivity() {
        List<Activity> list = MyApplication.getmApplication().getActivityList();
        int size = list.size();
        Log.e("LoginActivity--size", "" + size);
        for (int i = size - 1; i >= 0; i--) {
            Log.e("LoginActivity", "--class11111" + list.get(i).getClass().getName());
            if (!list.get(i).getClass().getName().equals("com.midelix.ydyl.activity.LoginActivity")) {
                MyApplication.getmApplication().finishActivity(list.get(i).getClass());
            }
        }
    }

}
