/*
 * Shows a bottom sheet that shares a live room's web page to WeChat, WeChat Moments or Sina Weibo
 * through the Umeng share SDK, or opens a report page for viewers. The constructor styles the
 * window and stores the share content, room id, time and the Activity. onCreate binds every option
 * to one click listener, which maps the tapped view to a channel constant and calls
 * shareToChannal. That method builds the share page from the content, checks that the target
 * client is installed, starts the share and closes the dialog.
 */
package com.midelix.ydyl.Widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.midelix.ydyl.Entity.ShareLivingEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareLiveDialog extends Dialog {

    public ShareLiveDialog(@NonNull Context context, boolean isLiveHost, ShareLivingEntity.ShareContent shareContent, String roomId, Activity activity, long time) {
        super(context, R.style.BottomDialogStyle);
        // Window settings are applied here, before show, so the sheet opens full width, flush with
        // the bottom edge, with its slide animation and no decor padding.
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
        this.isLiveHost = isLiveHost;
        // The Activity, not the dialog's context, is kept for share actions and for starting the
        // feedback screen.
        this.mContext = activity;
        mShareContent = shareContent;
        this.roomId = roomId;
        this.time = time;
    }

    Activity mContext;
    ShareLivingEntity.ShareContent mShareContent;
    String roomId = "";
    /**
     * Passed unchanged to the feedback screen together with roomId.
     */
    long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_popwindow_layout);
        TextView tv_share_wchat = (TextView) findViewById(R.id.tv_share_wchat);
        tv_share_wchat.setOnClickListener(shareOptionListener);
        TextView tv_share_wchatcircle = (TextView) findViewById(R.id.tv_share_wchatcircle);
        tv_share_wchatcircle.setOnClickListener(shareOptionListener);
        TextView tv_share_sina = (TextView) findViewById(R.id.tv_share_sina);
        tv_share_sina.setOnClickListener(shareOptionListener);
        TextView tv_share_report = (TextView) findViewById(R.id.tv_share_report);
        tv_share_report.setOnClickListener(shareOptionListener);
        TextView tv_share_cancel = (TextView) findViewById(R.id.tv_share_cancel);
        tv_share_cancel.setOnClickListener(shareOptionListener);
        if (isLiveHost) {
            tv_share_report.setVisibility(View.GONE);
        } else {
            tv_share_report.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by all five options; cancel closes the dialog directly, and every other option goes
     * through shareToChannal with the matching channel constant.
     */
    View.OnClickListener shareOptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.tv_share_wchat:
                    shareToChannal(mShareContent, ShareLiveDialog.SHARE_WCHAT, roomId);
                    break;
                case R.id.tv_share_wchatcircle:
                    shareToChannal(mShareContent, ShareLiveDialog.SHARE_WCHATCRICLE, roomId);
                    break;
                case R.id.tv_share_sina:
                    shareToChannal(mShareContent, ShareLiveDialog.SHARE_SIAN, roomId);
                    break;
                case R.id.tv_share_report:
                    shareToChannal(mShareContent, ShareLiveDialog.SHARE_REPORTER, roomId);
                    break;
                case R.id.tv_share_cancel:
                    ShareLiveDialog.this.dismiss();
                    break;
            }
        }
    };

    /**
     * Only failures are reported, to the log with platform and reason; success and cancel are
     * silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("suyan", "onError:========= 失败" + "------平台类型：" + share_media.toString() + "原因：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
    /**
     * Channel codes accepted by shareToChannal.
     */
    public static final int SHARE_WCHAT = 0;
    public static final int SHARE_WCHATCRICLE = 1;
    public static final int SHARE_SIAN = 2;
    public static final int SHARE_REPORTER = 3;
    boolean isLiveHost = false;

    public void shareToChannal(ShareLivingEntity.ShareContent content, int shareChannal, String roomId) {
        // Missing content shows a toast and returns with the dialog still open.
        if (content == null) {
            ToastUtil.setToast("分享数据为空");
            return;
        }
        // The same web page (link, title, cover thumbnail, introduction) is built for every
        // channel.
        UMWeb web = new UMWeb(content.getShare_redirect_url());//链接地址
        web.setTitle(content.getShare_title());//标题
        UMImage umImage = new UMImage(mContext, content.getShare_cover_url());
        web.setThumb(umImage);//图片
        web.setDescription(content.getShare_introduction());//描述
        ShareAction shareAction = null;
        switch (shareChannal) {
            case SHARE_WCHAT:
                boolean hasIntelled = UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN);
                if (hasIntelled) {
                    shareAction = new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(shareListener);
                } else {
                    // Without the client the dialog closes and a toast asks for installation;
                    // shareAction stays null, so nothing is shared below.
                    dismiss();
                    ToastUtil.setToast("请安装微信客户端");
                }
                break;
            case SHARE_WCHATCRICLE:
                // Moments is posted through the WeChat client, so installation is checked against
                // WEIXIN, not WEIXIN_CIRCLE.
                hasIntelled = UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN);
                if (hasIntelled) {
                    shareAction = new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(shareListener);
                } else {
                    dismiss();
                    ToastUtil.setToast("请安装微信客户端");
                }
                break;
            case SHARE_SIAN:
                hasIntelled = UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.SINA);
                if (hasIntelled) {
                    shareAction = new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web)
                            .setCallback(shareListener);
                } else {
                    dismiss();
                    ToastUtil.setToast("请安装新浪微博客户端");
                }
                break;

            case SHARE_REPORTER:
                // Closes the dialog, then opens the feedback screen with 4, the room id and the
                // stored time.
                dismiss();
                SwitchActivityManager.startFeedBackActivity(mContext, 4, roomId, time);
                break;
            case R.id.tv_share_cancel:
                dismiss();
                break;

        }
        // Only a built action is shared; the dialog closes right after share() is called, without
        // waiting for the result callback.
        if (shareAction != null) {
            shareAction.share();
            dismiss();
        }
    }
}
