/*
 * Lets the user replace their phone number. The SMS button checks the typed number, starts a
 * countdown on that button and asks the presenter to send a code. The submit button checks the
 * number and the code before asking the presenter to make the change. Both click paths first copy
 * trimmed input into phone and smsCode_str, which judePhone and submitPhone then read in place of
 * the inputs. Results come back through the four callbacks, and a successful change writes
 * Constans.UP_FILE and closes the screen.
 */
package com.midelix.ydyl.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Presener.ModifiUserPhoneActivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.ModifiUserPhoneActivityView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.CountDownButtonHelper;
import com.midelix.ydyl.tools.SwitchActivityManager;

/**
 * 修改手机号
 */

public class ModifiUserPhoneActivity extends BaseActivity<ModifiUserPhoneActivityPresener> implements ModifiUserPhoneActivityView {

    /**
     * Snapshots of the inputs taken at click time; they stay empty until the first click.
     */
    String phone = "";
    String smsCode_str = "";
    @BindView(R.id.smsbutton_mode)
    Button code_sms;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    @BindView(R.id.submit)
    Button submit;
    /**
     * A new helper replaces this one on every accepted SMS request.
     */
    CountDownButtonHelper helper;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected ModifiUserPhoneActivityPresener loadPresenter() {
        return new ModifiUserPhoneActivityPresener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both buttons use the activity itself as their listener, and their ids are matched in
        // otherViewClick.
        code_sms.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setBaseTitleState(0);
        setBaseTitle("修改手机号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.modifiuserphoneactivity;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            case R.id.smsbutton_mode:
                // trim turns a number made only of spaces into an empty string, which the empty
                // check then rejects.
                phone = phone_edit.getText().toString().trim();
                judePhone();
                break;
            case R.id.submit:
                phone = phone_edit.getText().toString().trim();
                smsCode_str = code_edit.getText().toString().trim();
                submitPhone();
                break;
        }
    }

    /**
     * Reads the phone field, so the caller must set it first. An empty value, or one that fails
     * AppUtils.isMobileNO, ends in a toast and sends nothing.
     */
    public void judePhone() {
        if (TextUtils.isEmpty(phone)) {
            toast("手机号不能为空");
            return;
        } else if (AppUtils.isMobileNO(phone)) {
            helper = new CountDownButtonHelper(code_sms, "获取验证码", 60, 1);
            helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                @Override
                public void finish() {

                }
            });
            // The countdown starts before the request goes out, so the button counts down even if
            // the send later fails.
            helper.start();
            //发送短信
            mPresenter.sendSmsPre(phone);
        } else {
            toast("请填写正确的手机号");
        }
    }

    @Override
    public void sucessInfo() {
        toast("短信发送成功");
    }

    @Override
    public void failInfo(String msg) {
        toast(msg);
    }

    @Override
    public void sucessModify() {
        toast("修改成功");
        // Stores 100 in the shared static Constans.UP_FILE before leaving the screen.
        Constans.UP_FILE = 100;
        SwitchActivityManager.exitActivity(this);
    }

    @Override
    public void failModify(String msg) {
        toast(msg);
    }

    public void submitPhone() {
        // If either field is empty, this stops with one combined message; the number format is
        // checked only once both are filled.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode_str)) {
            toast("手机号或验证码不能为空");
            return;
        } else {
            if (AppUtils.isMobileNO(phone)) {
                mPresenter.modify(phone, smsCode_str);
            } else {
                toast("请输入正确手机号");
            }
        }
    }
}
