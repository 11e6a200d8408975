/*
 * Handles the two server calls of the login screen: logging in with a phone number and password,
 * and requesting an SMS code for a phone number. Each method shows the loading indicator and
 * passes its inputs and an anonymous callback to the model. On either outcome it hides the
 * indicator and hands the entity, or the code and message, to the screen, provided getView() is
 * not null. Neither method checks its input, so empty or malformed numbers reach the model as
 * given.
 */
package com.midelix.ydyl.Presener;

import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.SMSEntity;
import com.midelix.ydyl.Entity.UserEntity;
import com.midelix.ydyl.Model.LoginActivityModel;
import com.midelix.ydyl.activity.LoginActivity;

public class LoginActivityPresenter extends BasePresenter<LoginActivityModel, LoginActivity> {


    @Override
    public LoginActivityModel loadModel() {
        return new LoginActivityModel();
    }

    /*
    * 获取用户手机号与密码
    * 去登陆
    * 回调接口对应view层回调展示
    * */
    public void goLoginModel(String phone, String passworld) {
        if (getView() != null) {
            getView().showLoading();
        }
        getModel().goLogin(phone, passworld, new LoginActivityModel.LoginCallBack() {
            @Override
            public void sucessLogin(UserEntity info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessInfo(info);
                }
            }

            @Override
            public void failLogin(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failInfo(code, msg);
                }
            }
        });
    }


    /*
  * 根据手机号获取短信验证码
  * 回调接口对应view层回调展示
  * */
    public void getSMSCode(String phone) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Failures of the SMS call go to failSMS instead of failInfo, so the view can tell them
        // apart from login failures.
        getModel().getSmsCode(phone, new LoginActivityModel.SMScodeInterface() {
            @Override
            public void sucessSms(SMSEntity info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().sucessSMS(info);
                }
            }

            @Override
            public void failSms(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().failSMS(code, msg);
                }
            }
        });
    }


}
