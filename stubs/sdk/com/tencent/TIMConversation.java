// Stand-in for the Tencent IM SDK's TIMConversation: the local message store of one peer (oldest first).
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> msgs = new ArrayList<>();
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    private synchronized void store(TIMMessage msg, String sender, boolean read) {
        msg.conversation = this;
        msg.sender = sender;
        msg.self = sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
        msg.read = read;
        if (msg.time == 0) msg.time = System.currentTimeMillis() / 1000;
        if (!msgs.contains(msg)) msgs.add(msg);
    }

    void receive(String sender, TIMMessage msg) {
        msg.status = TIMMessageStatus.SendSucc;
        store(msg, sender, false);
    }

    synchronized void remove(TIMMessage msg) {
        msgs.remove(msg);
    }

    /** Stores the message as the login user's, marks it sent and answers on the main looper; fails without a login. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final String user = TIMManager.getInstance().getLoginUser();
        msg.status = TIMMessageStatus.Sending;
        msg.time = System.currentTimeMillis() / 1000;
        store(msg, user, true);
        TIMManager.main.post(new Runnable() {
            @Override
            public void run() {
                boolean ok = !user.isEmpty();
                msg.status = ok ? TIMMessageStatus.SendSucc : TIMMessageStatus.SendFail;
                if (cb == null) return;
                if (ok) cb.onSuccess(msg);
                else cb.onError(6014, "not logged in");
            }
        });
    }

    /** Sent and answered like sendMessage, but not stored. */
    public void sendOnlineMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final String user = TIMManager.getInstance().getLoginUser();
        msg.conversation = this;
        msg.sender = user;
        msg.self = true;
        TIMManager.main.post(new Runnable() {
            @Override
            public void run() {
                msg.status = user.isEmpty() ? TIMMessageStatus.SendFail : TIMMessageStatus.SendSucc;
                if (cb == null) return;
                if (user.isEmpty()) cb.onError(6014, "not logged in");
                else cb.onSuccess(msg);
            }
        });
    }

    /** Stores a message locally as sent by {@code sender}. */
    public TIMMessage saveMessage(TIMMessage msg, String sender, boolean isReaded) {
        msg.status = TIMMessageStatus.SendSucc;
        store(msg, sender, isReaded);
        return msg;
    }

    /** Up to {@code count} messages older than {@code last} (all when null), newest first. */
    private synchronized List<TIMMessage> page(int count, TIMMessage last) {
        int end = last == null ? msgs.size() : msgs.indexOf(last);
        List<TIMMessage> list = new ArrayList<>();
        for (int i = end - 1; i >= 0 && list.size() < count; i--) list.add(msgs.get(i));
        return list;
    }

    public void getMessage(int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> cb) {
        final List<TIMMessage> list = page(count, last);
        TIMManager.main.post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(list);
            }
        });
    }

    public void getLocalMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        getMessage(count, last, cb);
    }

    public List<TIMMessage> getLastMsgs(long count) {
        return page((int) count, null);
    }

    public synchronized long getUnreadMessageNum() {
        long n = 0;
        for (TIMMessage m : msgs) if (!m.read) n++;
        return n;
    }

    public synchronized void setReadMessage() {
        for (TIMMessage m : msgs) m.read = true;
    }

    public void deleteLocalMessage(final TIMCallBack cb) {
        synchronized (this) {
            msgs.clear();
        }
        TIMManager.main.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) cb.onSuccess();
            }
        });
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }
}
