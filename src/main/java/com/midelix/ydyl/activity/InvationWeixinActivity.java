/*
 * Invites friends from a screen with two entries. One shares an invitation web page to WeChat
 * through the Umeng share SDK; the other opens the phone-contacts invitation screen. initData asks
 * the presenter for share data, and successinfo stores it in mWxShareEntity; until that arrives,
 * the WeChat entry only shows a toast. The share listener sets and clears isAskingWeixin around a
 * share, so taps during a share are refused. The contacts entry checks the contacts permission
 * first and continues either at once or from the permission result callback.
 */
package com.midelix.ydyl.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.WxShareEntity;
import com.midelix.ydyl.Presener.WeixinSharePresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.WeinxinActivityView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InvationWeixinActivity extends BaseActivity<WeixinSharePresener> implements WeinxinActivityView {
    /**
     * Share data from the presenter. It is null until successinfo runs and is replaced by each
     * later call.
     */
    WxShareEntity mWxShareEntity;

    @BindView(R.id.ll_tongxunlu)
    LinearLayout ll_tongxunlu;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.wt_title)
    WhitePublicTitleView wt_title;
    /**
     * True from the share listener's onStart until onResult, onError or onCancel. While it is
     * true, the WeChat entry refuses to start another share.
     */
    boolean isAskingWeixin = false;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected WeixinSharePresener loadPresenter() {
        return new WeixinSharePresener();
    }

    @Override
    protected void initData() {
        // Only starts the request; the result arrives later through successinfo or failinfo.
        mPresenter.getInfo();
    }

    @Override
    protected void initListener() {
        ll_tongxunlu.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        wt_title.setTitleNam("好友邀请");
        wt_title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.exitActivity(InvationWeixinActivity.this);
            }
        });

        WhitePublicTitleView.fullScreen(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invation_weixin;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
//            邀请微信好友
            case R.id.ll_weixin:
                // Blocks a second share while the listener reports one still in progress.
                if (isAskingWeixin) {
                    toast("正在跳转微信请稍后");
                    return;
                }
                if (mWxShareEntity != null) {
                    shareWeixin(mWxShareEntity);
                } else {
                    toast("数据为空");
                }
                break;
//            添加手机通讯录
            case R.id.ll_tongxunlu:
                // requestMail returns true only when the contacts permission is already usable.
                // Otherwise the invitation screen is opened later, from
                // onRequestPermissionsResult.
                if (requestMail(this)) {
                    SwitchActivityManager.startInvitationActivity(mContext);
                }
                break;
        }
    }

    /**
     * Checks only READ_CONTACTS, and only on Android M or later, where runtime permissions exist.
     * If it is missing, both permissions are requested under code 1006, and false tells the caller
     * to wait for the result.
     */
    public boolean requestMail(Activity instance) {
        if (AppUtils.afterM() &&
                instance.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            instance.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS}, 1006);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // For request 1006 the invitation screen opens as soon as the permission dialog
            // returns. grantResults is not read, so it opens whatever the user chose.
            case 1006:
                SwitchActivityManager.startInvitationActivity(mContext);
                break;
        }
    }

    /**
     * Builds a Umeng web link to content.getRedirect_url(), with a fixed title and description and
     * the avatar as thumbnail. It shares that link to WeChat, or shows a toast if the client is
     * missing. getContent() and getOrg_info() are read without null checks, so the entity must
     * carry both.
     */
    public void shareWeixin(WxShareEntity mWxShareEntity) {
        String title = "";
        WxShareEntity.Content content = mWxShareEntity.getContent();
        if (mWxShareEntity.getContent().getAuth_type_id().equals("4")) {
            title = "您的好友：" + content.getOrg_info().getReg_name() + "正在使用江云联动一带一路APP，邀请您一起加入";
        } else {
            title = content.getOrg_info().getOrg_name() + "正在使用江云联动一带一路APP，邀请您一起加入";
        }
        UMWeb web = new UMWeb(content.getRedirect_url());
        web.setTitle("拓展人脉、获取商机、推广项目、传播文化，这平台很棒！");//标题
        web.setThumb(new UMImage(InvationWeixinActivity.this, content.getAvatar()));  //缩略图
        web.setDescription("加入江云联动一带一路，共商经济、共建商圈、共享资源、共赢未来！");//描述
        // When the client is missing, no share action starts, so the listener never runs and
        // isAskingWeixin stays false.
        if (UMShareAPI.get(mContext).isInstall(InvationWeixinActivity.this, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(InvationWeixinActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                    .setCallback(shareListener).share();
        } else {
            toast("请安装微信客户端");
        }
    }

    @Override
    public void successinfo(WxShareEntity mWxShareEntity) {
        this.mWxShareEntity = mWxShareEntity;
    }

    @Override
    public void failinfo(int code, String mess) {

    }

    /**
     * Reports the stages of a share. Each end state (result, error or cancel) resets
     * isAskingWeixin, so the WeChat entry works again.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            isAskingWeixin = true;
            LogUtils.d("devtag", "==开始");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            isAskingWeixin = false;
            LogUtils.d("devtag", "onResult: 成功------平台类型：" + platform.toString());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            isAskingWeixin = false;
            LogUtils.d("devtag", "onResult: 失败------平台类型：" + platform.toString() + "原因：" + t.getMessage());
            toast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            isAskingWeixin = false;
            LogUtils.d("devtag", "onResult: 取消------平台类型：" + platform.toString());
        }
    };
}
