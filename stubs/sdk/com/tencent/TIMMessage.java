// Stand-in for the Tencent IM SDK's TIMMessage: elements plus the state the local store keeps.
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    private final List<TIMElem> elems = new ArrayList<>();
    private final long uniqueId = ids.incrementAndGet();
    TIMConversation conversation;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    String sender;
    boolean self = true;
    boolean read = true;
    long time;
    private int customInt;
    private String customStr = "";

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    /** Elements and custom values of the other message; it is sent as a new message. */
    public boolean copyFrom(TIMMessage other) {
        elems.clear();
        elems.addAll(other.elems);
        customInt = other.customInt;
        customStr = other.customStr;
        return true;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMMessageStatus status() {
        return status;
    }

    /** Seconds. */
    public long timestamp() {
        return time;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public String getSender() {
        return sender;
    }

    public TIMUserProfile getSenderProfile() {
        return sender == null ? null : TIMFriendshipManager.getInstance().profile(sender);
    }

    /** No groups: always null. */
    public TIMGroupMemberInfo getSenderGroupMemberProfile() {
        return null;
    }

    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int value) {
        customInt = value;
    }

    public String getCustomStr() {
        return customStr;
    }

    public void setCustomStr(String value) {
        customStr = value;
    }

    /**
     * The settings are dropped, unlike the SDK, which sends them with the message.
     */
    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
    }

    /** Deletes the message from its conversation's store. */
    public boolean remove() {
        if (conversation != null) conversation.remove(this);
        status = TIMMessageStatus.HasDeleted;
        return true;
    }

    public boolean DeleteFromStorage() {
        return remove();
    }
}
