package com.midelix.ydyl.txim.presentation.presenter;

import android.util.Log;

import com.midelix.ydyl.txim.presentation.event.MessageEvent;
import com.midelix.ydyl.txim.presentation.event.RefreshEvent;
import com.midelix.ydyl.txim.presentation.viewfeatures.ChatView;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 聊天界面逻辑: sends messages of one conversation, pages its history and passes new messages of
 * this conversation to the view.
 */
public class ChatPresenter implements Observer {

    private static final String TAG = "ChatPresenter";
    //每页历史消息条数
    private static final int LAST_MESSAGE_NUM = 20;
    private ChatView view;
    private TIMConversation conversation;
    //正在获取历史消息, so a second page is not asked for before the first arrives
    private boolean isGetingMessage = false;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /**
     * 加载页面逻辑: starts listening and shows the newest page and any draft.
     */
    public void start() {
        // Both observers are added before the first page is asked for, so messages arriving during
        // the load still reach update.
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        getMessage(null, "start");
        if (conversation.hasDraft()) {
            view.showDraft(conversation.getDraft());
        }
    }

    /**
     * 中止页面逻辑; safe to call more than once.
     */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * 发送消息. The message is shown at once (as sending) and the list is redrawn when the send ends.
     */
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                view.onSendMessageSuccess(msg);
                // null tells every MessageEvent observer to redraw only, so the sent message's new
                // state shows without adding it twice.
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        // Posted after the send is handed to the SDK, so the view shows the message while it is
        // still sending.
        MessageEvent.getInstance().onNewMessage(message);
    }

    /**
     * 获取消息: the page older than {@code message} (the newest page when null).
     *
     * @param tag only logged, tells who asked
     */
    public void getMessage(TIMMessage message, String tag) {
        // Drops a request while one is in flight. Both callbacks clear the flag, so a failed load
        // does not block later pages.
        if (isGetingMessage) return;
        isGetingMessage = true;
        Log.i(TAG, "getMessage " + tag);
        // Asks for at most LAST_MESSAGE_NUM (20) messages; a null message starts from the newest.
        conversation.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                isGetingMessage = false;
                Log.e(TAG, "get message error" + s);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                isGetingMessage = false;
                view.showMessage(timMessages);
            }
        });
    }

    /**
     * 设置会话为已读
     */
    public void readMessages() {
        conversation.setReadMessage();
    }

    /**
     * A null MessageEvent only redraws; other messages are shown when they belong to this
     * conversation. RefreshEvent.UPDATE_LOCAL reloads the list from the local store.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            // MessageEvent data is taken to be a TIMMessage or null; anything else would throw
            // here.
            TIMMessage msg = (TIMMessage) data;
            if (msg == null) {
                view.showMessage((TIMMessage) null);
            } else if (msg.getConversation() != null
                    && conversation.getPeer().equals(msg.getConversation().getPeer())
                    && conversation.getType() == msg.getConversation().getType()) {
                // Peer and type must both match, because conversations of different types can
                // share a peer. A shown message is also marked read, since the screen is open.
                view.showMessage(msg);
                readMessages();
            }
        } else if (observable instanceof RefreshEvent && data instanceof String) {
            // Only a String (UPDATE_LOCAL) gets here; a TIMMessage from RefreshEvent is ignored.
            // The list is cleared so it holds just the reloaded newest page.
            view.clearAllMessage();
            getMessage(null, "refresh");
        }
    }
}
