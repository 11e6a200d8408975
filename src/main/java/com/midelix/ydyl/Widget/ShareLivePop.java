/*
 * Offers the same live-room share options in a popup window instead of a dialog: WeChat, WeChat
 * Moments, Sina Weibo, and a report option for non-hosts. The constructor inflates the option
 * layout and attaches a click listener supplied by the caller. The caller therefore decides what
 * each option does and is expected to call shareToChannal with a channel constant. showIOSPop and
 * hideIOSPop open and close the popup, and the share callback reports success, failure and
 * cancellation with toasts.
 */
package com.midelix.ydyl.Widget;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

public class ShareLivePop {
    View sharePopontentView;

    private IosPopupWindow iosPopupWindow;
    private Activity mContext;

    /**
     * mContext is assigned before initSharePopUpWindow, which needs it for the popup and the
     * layout inflater.
     */
    public ShareLivePop(Activity context, View.OnClickListener shareOptionListener, boolean isLiveHost) {
        mContext = context;
        initSharePopUpWindow(shareOptionListener, isLiveHost);
    }

    public void initSharePopUpWindow(View.OnClickListener shareOptionListener, boolean isLiveHost) {
        // The popup and its content view are created once here and reused for every showIOSPop
        // call.
        iosPopupWindow = new IosPopupWindow(mContext, mContext);
        sharePopontentView = LayoutInflater.from(mContext).inflate(R.layout.live_popwindow_layout, null);
        TextView tv_share_wchat = (TextView) sharePopontentView.findViewById(R.id.tv_share_wchat);
        tv_share_wchat.setOnClickListener(shareOptionListener);
        TextView tv_share_wchatcircle = (TextView) sharePopontentView.findViewById(R.id.tv_share_wchatcircle);
        tv_share_wchatcircle.setOnClickListener(shareOptionListener);
        TextView tv_share_sina = (TextView) sharePopontentView.findViewById(R.id.tv_share_sina);
        tv_share_sina.setOnClickListener(shareOptionListener);
        TextView tv_share_report = (TextView) sharePopontentView.findViewById(R.id.tv_share_report);
        tv_share_report.setOnClickListener(shareOptionListener);
        TextView tv_share_cancel = (TextView) sharePopontentView.findViewById(R.id.tv_share_cancel);
        tv_share_cancel.setOnClickListener(shareOptionListener);
        if (isLiveHost) {
            tv_share_report.setVisibility(View.GONE);
        } else {
            tv_share_report.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every outcome of a share gets a toast; failures are also logged with platform and reason.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.setToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("suyan", "onError:========= 失败" + "------平台类型：" + share_media.toString() + "原因：" + throwable.getMessage());
            ToastUtil.setToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.setToast("分享取消");
        }
    };
    /**
     * Channel codes accepted by shareToChannal; the layout's cancel option has no code here, so
     * the caller's listener handles it.
     */
    public static final int SHARE_WCHAT = 0;
    public static final int SHARE_WCHATCRICLE = 1;
    public static final int SHARE_SIAN = 2;
    public static final int SHARE_REPORTER = 3;

    public void shareToChannal(ShareLivingEntity.ShareContent content, int shareChannal, String roomId, View popView) {
        // Missing content shows a toast and leaves the popup open.
        if (content == null) {
            ToastUtil.setToast("分享数据为空");
            return;
        }
        // One web page with link, title, cover thumbnail and introduction is built for every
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
                    // With no client installed the popup closes, a toast asks for installation,
                    // and shareAction stays null, so nothing is shared.
                    hideIOSPop(popView);
                    ToastUtil.setToast("请安装微信客户端");
                }
                break;
            case SHARE_WCHATCRICLE:
                // WeChat Moments goes through the WeChat client, so installation is checked
                // against WEIXIN.
                hasIntelled = UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN);
                if (hasIntelled) {
                    shareAction = new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(shareListener);
                } else {
                    hideIOSPop(popView);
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
                    hideIOSPop(popView);
                    ToastUtil.setToast("请安装新浪微博客户端");
                }
                break;

            case SHARE_REPORTER:
                // Closes the popup, then opens the feedback screen with 4 and the room id.
                hideIOSPop(popView);
                SwitchActivityManager.startFeedBackActivity(mContext, 4, roomId);
                break;
        }
        // The popup closes right after share() is called, without waiting for shareListener.
        if (shareAction != null) {
            shareAction.share();
            hideIOSPop(popView);
        }
    }

    boolean isLiveHost = false;

    /**
     * The view argument is not used; the isShowing check makes repeated calls harmless.
     */
    public void hideIOSPop(View view) {
        if (iosPopupWindow != null) {
            if (iosPopupWindow.isShowing()) {
                iosPopupWindow.dismiss();
            }
        }
    }

    /**
     * A popup that is already showing is left alone, so repeated taps do not show it twice;
     * location is passed through to showPop unchanged.
     */
    public void showIOSPop(View v, float location) {
        if (iosPopupWindow != null) {
            if (!iosPopupWindow.isShowing()) {
                iosPopupWindow.showPop(sharePopontentView, v, location);
            }
        }
    }
}
