/*
 * Turns incoming instant messages into local notifications while the app is in the background. The
 * eager singleton registers itself with MessageEvent when it is constructed, so update receives
 * each message and passes it to PushNotify, which filters it. A display name is then resolved in
 * this order: the sender profile's nickname, a friend search through TIMFriendshipManager, and
 * last the app's user-info HTTP endpoint. Each successful lookup shows the notification through
 * EaseNotifier, and the two remote lookups also cache the avatar and name in TXChatHead.
 */
package com.midelix.ydyl.txim.utils;

import android.text.TextUtils;

import com.midelix.ydyl.Entity.UserInfoDataEntity;
import com.midelix.ydyl.Entity.UserInfoEntity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.EaseNotifier;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.UrlHelper;
import com.midelix.ydyl.txim.model.Message;
import com.midelix.ydyl.txim.model.MessageFactory;
import com.midelix.ydyl.txim.model.TXChatHead;
import com.midelix.ydyl.txim.presentation.event.MessageEvent;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.Observable;
import java.util.Observer;

/**
 * 推送事件
 */
public class PushUtil implements Observer {
    /**
     * Built when the class is first loaded, for example by getInstance; until then no messages are
     * observed.
     */
    private static PushUtil instance = new PushUtil();


    private EaseNotifier easeNotifier;

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
        easeNotifier = new EaseNotifier(MyApplication.getmApplication());
    }

    public static PushUtil getInstance() {
        return instance;
    }

    /**
     * Drops, in this order: a null message or one that arrives while the app is in the foreground,
     * conversation types other than group and one-to-one, messages sent by this user, and groups
     * set to receive messages without notifying.
     */
    private void PushNotify(TIMMessage message) {
        if (message == null || Foreground.get().isForeground()) return;
        if (message.getConversation().getType() != TIMConversationType.Group
                && message.getConversation().getType() != TIMConversationType.C2C)   //屏蔽系统消息通知
            return;
        if (message.isSelf()) return;
        if (message.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify) return;

        // MessageFactory can return null, and such messages get no notification.
        Message entity = MessageFactory.getMessage(message);
        if (entity == null) return;
        final String senderStr = entity.getSender();
        String contentStr = entity.getSummary();
        LogUtils.d("suyan", "=========摘要" + contentStr);
        if (!Foreground.get().isForeground() && TextUtils.isEmpty(contentStr))
            //如果摘要为空   退出
            return;
        // 发送者在 id_list 中时不提示
        if (Constans.id_list != null) {
            if (Constans.id_list.contains(senderStr)) {
                return;
            }
        }
        // The conversation type is passed through to the notifier on every path, including the
        // asynchronous lookups.
        TIMConversationType timConversationType = entity.getMessage().getConversation().getType();
        TIMUserProfile timUserProfile = entity.getMessage().getSenderProfile();
        String nameStr = null;
        if (timUserProfile != null) {
            // Trimming makes a whitespace-only nickname count as empty, so it falls through to the
            // remote lookup.
            nameStr = timUserProfile.getNickName().trim();
            if (StringUtils.isNotEmptyString(nameStr)) {
                easeNotifier.onNewMesgNotifation(nameStr, contentStr, senderStr, nameStr, timConversationType);
            } else {
                //如果不存在昵称
                noNameGetValue(senderStr, contentStr, timConversationType);
            }
        } else {
            noNameGetValue(senderStr, contentStr, timConversationType);
        }

    }

    /**
     * Runs asynchronously and shows the notification from a callback. A failed friend search does
     * nothing, so that message gets no notification.
     */
    private void noNameGetValue(final String senderStr, final String contentStr, final TIMConversationType timConversationType) {
        TIMFriendshipManager.getInstance().searchFriend(senderStr, new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                String header = timUserProfile.getFaceUrl();
                String mNickname = timUserProfile.getNickName();
                // Both the avatar URL and the nickname must be non-empty; if either is empty, the
                // HTTP user-info request is made instead.
                if (StringUtils.isNotEmptyString(header) && StringUtils.isNotEmptyString(mNickname)) {
                    easeNotifier.onNewMesgNotifation(mNickname, contentStr, senderStr, mNickname, timConversationType);
                    TXChatHead.getInstance().addHead(header, timUserProfile.getIdentifier(), mNickname);
                } else {
                    //如果仍没有
                    //请求
                    Http.getHttpService(UrlHelper.BASE_URL).getUserInfo(senderStr)
                            .compose(new CommonTransformer<UserInfoEntity>())
                            .subscribe(new CommonSubscriber<UserInfoEntity>(MyApplication.getmApplication()) {
                        @Override
                        public void onNext(UserInfoEntity message) {
                            // A notification is shown only for a non-null response with non-null
                            // content and a non-empty name; the numeric uid is turned into a
                            // string to use as the cache identifier.
                            if (message!=null&&message.getContent()!=null) {
                                UserInfoDataEntity content = message.getContent();
                                String name = content.getName();
                                if (StringUtils.isNotEmptyString(name)) {
                                    easeNotifier.onNewMesgNotifation(name, contentStr, senderStr, name, timConversationType);
                                    TXChatHead.getInstance().addHead(content.getHeaderurl(),""+content.getUid(),content.getName());
                                }
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // A failed request is left to CommonSubscriber's default handling, and
                            // no notification is shown.
                            super.onError(ex);
                        }
                    });                }
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only notifications from MessageEvent are handled; the argument is treated as a
        // TIMMessage, and null arguments are skipped.
        if (o instanceof MessageEvent) {
            TIMMessage message = (TIMMessage) arg;
            if (message != null)
                PushNotify(message);
        }
    }

}
