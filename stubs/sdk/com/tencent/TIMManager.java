// Stand-in for the Tencent IM SDK's TIMManager: an in-process message store; test entry receiveMessage(peer, msg).
package com.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Test entry: {@link #receiveMessage(String, TIMMessage)} stores a message from another user in the peer's C2C
 * conversation as unread (isSelf false) and hands it to the registered TIMMessageListeners on the main looper.
 * Sent messages are not handed to the listeners (the app posts them to its MessageEvent itself).
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    static final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Ignores the context, unlike the SDK, which starts its IM engine here.
     */
    public void init(Context context) {
    }

    public void disableRecentContact() {
    }

    public void setLogLevel(TIMLogLevel level) {
    }

    public void configOfflinePushSettings(TIMOfflinePushSettings settings) {
    }

    public void setOfflinePushToken(TIMOfflinePushToken token) {
    }

    /** Logs in the user it is given; an empty identifier or signature fails. */
    public void login(int appId, TIMUser user, String userSig, final TIMCallBack cb) {
        // Any non-empty signature passes; the SDK has the server verify it.
        final boolean ok = user != null && user.getIdentifier() != null && !user.getIdentifier().isEmpty()
                && userSig != null && !userSig.isEmpty();
        if (ok) loginUser = user.getIdentifier();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) return;
                if (ok) cb.onSuccess();
                else cb.onError(70001, "empty identifier or signature");
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        loginUser = "";
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) cb.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Always connected: the listener is told so once, on the main looper. */
    public void setConnectionListener(final TIMConnListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnected();
            }
        });
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** One conversation per type and peer, created on first use. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation c = conversations.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(key, c);
        }
        return c;
    }

    /** The conversations that hold messages or a draft. */
    public synchronized List<TIMConversation> getConversionList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : conversations.values())
            if (c.getLastMsgs(1).size() > 0 || c.hasDraft()) list.add(c);
        return list;
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return deleteConversation(type, peer);
    }

    /** Test entry: a message from {@code peer} arrives. */
    public void receiveMessage(String peer, final TIMMessage msg) {
        getConversation(TIMConversationType.C2C, peer).receive(peer, msg);
        final List<TIMMessageListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener l : copy) l.onNewMessages(Collections.singletonList(msg));
            }
        });
    }
}
