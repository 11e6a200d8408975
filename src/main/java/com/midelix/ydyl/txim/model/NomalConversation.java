/*
 * Adapts a TIM conversation for the conversation list, copying its type and peer id into the base
 * fields and holding the latest wrapped Message set by the caller. Summary, name, avatar and read
 * state come from that message or from the TXChatHead cache. When the stored message has an empty
 * summary, getLastMessageSummary scans recent messages and replaces it.
 */
package com.midelix.ydyl.txim.model;

import android.content.Context;

import com.midelix.ydyl.lookpic.StringUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

/**
 * 普通会话
 */
public class NomalConversation extends Conversation {

    //会话对象
    private TIMConversation conversation;
    //最近一条消息对象
    private Message lastMessage;

    /**
     * conversation must be non-null, because its type and peer are read immediately.
     */
    public NomalConversation(TIMConversation conversation) {
        super();
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
    }

    public void setLastMessage(Message message) {
        lastMessage = message;
    }

    public boolean getMessageType() {
        return (lastMessage != null) && (lastMessage instanceof CustomMessage)
                && (((CustomMessage) lastMessage).getType() == CustomMessage.Type.LOCALVIDEOSTATUS);
    }

    /**
     * 获取头像地址
     *
     * @return 头像地址
     */
    public String getAvatar() {
        return TXChatHead.getInstance().getUserHead(identify);
    }

    /**
     * 跳转至会话详情
     *
     * @param context 跳转Activity的上下文关系
     */
    public void navToDetail(Context context) {

    }

    /**
     * 获取最后一条消息摘要
     *
     * @return 消息摘要
     */
    public String getLastMessageSummary() {
        if (lastMessage == null) return "";
        String content = lastMessage.getSummary();

        if (StringUtils.isNotEmptyString(content)) {
            return content;
        } else {
            // Fetches up to ten recent messages and takes the first displayable one, so entries
            // with an empty summary, such as a custom message without text, are skipped.
            TIMMessage ms = TXChatHead.getInstance().getLastMessage(
                    conversation.getLastMsgs(10));
            if (ms != null) {
                Message message = MessageFactory.getMessage(ms);
                setLastMessage(message);
                String contents = message.getSummary();
                if (StringUtils.isNotEmptyString(contents)) {
                    return contents;
                }
            }
            return "";
        }
    }

    /**
     * 获取名字
     *
     * @return
     */
    public String getName() {
        // Only C2C names are refreshed from the cache, which returns the peer id until a name has
        // been fetched. Other types return the inherited name unchanged.
        if (type == TIMConversationType.C2C) {
            name = TXChatHead.getInstance().getUserNmae(identify);
        }
        return name;
    }

    /**
     * 获取消息的状态
     *
     * @return
     */
    public TIMMessageStatus getMessageStatus() {
        return lastMessage != null ? lastMessage.getMessage().status() : TIMMessageStatus.SendSucc;
    }

    public boolean lastIsRead() {
        // A custom local-video-status message reports getReadStatus, which is true while unread. A
        // voice message reports its own flag. Any other message, or no message, gives false.
        return lastMessage != null && (lastMessage instanceof CustomMessage) ? ((CustomMessage) lastMessage).getType() == CustomMessage.Type.LOCALVIDEOSTATUS ? lastMessage.getReadStatus() : false
                : (lastMessage instanceof VoiceMessage) ? ((VoiceMessage) lastMessage).getIsRead() : false;
    }

    @Override
    public long getUnreadNum() {
        return conversation == null ? 0 : conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if (conversation != null) conversation.setReadMessage();
    }

    @Override
    public long getLastMessageTime() {
        // When a draft exists, the later of the message and the draft is used, and a tie goes to
        // the message. For example, a message at 500 and a draft at 600 returns 600.
        if (conversation.hasDraft()) {

            if (lastMessage != null && lastMessage.getMessage().timestamp() >= conversation.getDraft().getTimestamp()) {
                return lastMessage.getMessage().timestamp();
            } else {
                return conversation.getDraft().getTimestamp();
            }
        }

        return (lastMessage == null) ? 0 : lastMessage.getMessage().timestamp();
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }
}
