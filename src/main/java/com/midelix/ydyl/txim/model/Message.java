/*
 * Wraps a TIM message and binds it into a chat list row. getBubbleView resets the row, fills in
 * the time header, avatar and sender name, and returns the left or right bubble for a subclass's
 * showMessage to fill. showStatus shows the sending or failed state and offers a resend popup.
 * Names and avatars come from the TXChatHead cache. setHasTime must be called with the previous
 * message before binding for the time header to be right, and getDesc switches to recall text once
 * a recall flag is seen.
 */
package com.midelix.ydyl.txim.model;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.MyActivityManager;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txim.adapter.ChatAdapter;
import com.midelix.ydyl.txim.presentation.event.MessageEvent;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

/**
 * 消息基类
 */
public abstract class Message {

    /**
     * The wrapped message. Nearly every method uses it without a null check, so a subclass must
     * set it before any of them run.
     */
    TIMMessage message;
    private String desc;
    private boolean hasTime;
    /**
     * Built on the first tap of the failure icon and reused for every later tap on this message.
     */
    private IosPopupWindow iosPopupWindow;
    private View popContentView;
    private String TAG = "Message";


    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 消息显示层
     *
     * @param viewHolder 界面样式
     * @param context    显示消息的上下文
     */
    public abstract void showMessage(final ChatAdapter.ViewHolder viewHolder, Context context);

    /**
     * 获取消息摘要，显示在会话列表
     *
     * @return 摘要
     */
    public abstract String getSummary();

    /**
     * 消息保存
     */
    public abstract void save();

    /**
     * Hides every optional view first so each bind starts from a known state, because the same
     * holder can be bound to different messages. Returns the right bubble for own messages and the
     * left bubble for others, and the caller adds content to the returned layout.
     */
    public RelativeLayout getBubbleView(final ChatAdapter.ViewHolder viewHolder) {
        viewHolder.ivUnreadVoice.setVisibility(View.GONE);
        viewHolder.chat_trans_view_right.setVisibility(View.GONE);
        viewHolder.chat_trans_view_left.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        // The header text is always set; hasTime only decides whether it is visible.
        viewHolder.systemMessage.setText(DateUtils.getTimeStr(message.timestamp()));
        showDesc(viewHolder);
        setFace(viewHolder);
        // A second wrapper is built from the same TIM message only to test its concrete type.
        // Image and video bubbles get no background so the media fills the bubble.
        Message message1 = MessageFactory.getMessage(message);
        if (!(message1 instanceof ImageMessage) && !(message1 instanceof VideoMessage)) {
            viewHolder.rightMessage.setBackgroundResource(R.mipmap.message_right);
            viewHolder.leftMessage.setBackgroundResource(R.mipmap.message_left);
        } else {
            viewHolder.rightMessage.setBackgroundResource(0);
            viewHolder.leftMessage.setBackgroundResource(0);
        }

        // Own messages return here, so the unread-voice dot and the sender name below apply only
        // to incoming messages.
        if (message.isSelf()) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            return viewHolder.rightMessage;
        }

        if (message1 != null)
            if (message1 instanceof VoiceMessage) {
                // An incoming voice message shows the unread dot unless its custom int is exactly
                // 10.
                if (message.getCustomInt() != 10)
                    viewHolder.ivUnreadVoice.setVisibility(View.VISIBLE);
                else
                    viewHolder.ivUnreadVoice.setVisibility(View.GONE);
            }

        viewHolder.leftPanel.setVisibility(View.VISIBLE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        if (message.getConversation().getType() == TIMConversationType.Group) {
            viewHolder.sender.setVisibility(View.VISIBLE);
            // The group sender name falls back from the group name card, to the profile nickname,
            // to the raw sender id. For example, a member with no card and nickname "abc" shows
            // "abc". C2C chats hide the name.
            String name = "";
            if (message.getSenderGroupMemberProfile() != null) {
                name = message.getSenderGroupMemberProfile().getNameCard();
            }

            if (name.equals("") && message.getSenderProfile() != null) {
                //选择默认昵称
                name = message.getSenderProfile().getNickName();
            }
            if (name.equals("")) {
                //默认显示id
                name = message.getSender();
            }
            viewHolder.sender.setText(name);
        } else {
            viewHolder.sender.setVisibility(View.GONE);
        }

        return viewHolder.leftMessage;
    }

    /**
     * The own avatar comes from the locally stored head URL and is left unchanged when that URL is
     * empty. Incoming avatars try the profile face URL, then the TXChatHead cache, then the
     * placeholder image.
     */
    private void setFace(final ChatAdapter.ViewHolder viewHolder) {

        if (message.isSelf()) {
            String head = ConfigUtils.getMyHead();
            if (StringUtils.isNotEmptyString(head)) {
                AppUtils.loadCirclePic(viewHolder.rightAvatar.getContext(), R.mipmap.personal, head, viewHolder.rightAvatar);
            }
            viewHolder.rightAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwitchActivityManager.startPersonalInformationActivity(v.getContext(), ConfigUtils.getUid(), !ChatActivity.isNew);
                }
            });
        } else {
            TIMUserProfile profile = message.getSenderProfile();
            String url = "";
            if (profile != null) {
                url = profile.getFaceUrl();
                if (StringUtils.isEmptyString(url)) {
                    url = TXChatHead.getInstance().getUserHead(getSender());
                }
            } else {
                url = TXChatHead.getInstance().getUserHead(getSender());
            }

            if (StringUtils.isNotEmptyString(url)) {
                AppUtils.loadCirclePic(viewHolder.leftAvatar.getContext(), R.mipmap.personal, url, viewHolder.leftAvatar);
            } else {
                viewHolder.leftAvatar.setImageResource(R.mipmap.personal);
            }
            viewHolder.leftAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sender = message.getSender();
                    // Tapping the avatar of a sender whose id matches the stored system_uid value
                    // does nothing; any other sender opens the profile screen.
                    String system_uid = (String) SpUtils.get("system_uid", "19526999");
                    if (StringUtils.isNotEmptyString(system_uid) && sender.equals(system_uid)) {
                        return;
                    }
                    SwitchActivityManager.startPersonalInformationActivity(v.getContext(), sender, !ChatActivity.isNew);
                }
            });
        }
    }

    /**
     * Only SendFail attaches a click handler; Sending and SendSucc just toggle the spinner and the
     * error icon.
     */
    public void showStatus(final ChatAdapter.ViewHolder viewHolder) {
        switch (message.status()) {
            case Sending:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
            case SendFail:
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.leftPanel.setVisibility(View.GONE);

                viewHolder.error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iosPopupWindow == null) {
                            iosPopupWindow = new IosPopupWindow(v.getContext(), MyActivityManager.getInstance().getCurrentActivity());
                            popContentView = LayoutInflater.from(v.getContext()).inflate(R.layout.pop_ios_message_faile, null);
                            TextView one = popContentView.findViewById(R.id.tv_one);
                            one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            TextView two = popContentView.findViewById(R.id.tv_two);
                            two.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iosPopupWindow.dismiss();
                                    viewHolder.error.setEnabled(false);
                                    message.getConversation().sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                                        @Override
                                        public void onError(int i, String s) {
                                            Log.i(TAG, "重发失败" + i + "  s= " + s);
                                            viewHolder.error.setEnabled(true);
                                            MessageEvent.getInstance().onNewMessage(null);
                                        }

                                        @Override
                                        public void onSuccess(TIMMessage timMessage) {
                                            MessageEvent.getInstance().onNewMessage(null);
                                            Log.i(TAG, "重发成功");
                                            viewHolder.error.setEnabled(true);
                                        }
                                    });
                                    // This event fires right away so the list redraws in the
                                    // Sending state. Each callback fires it again to show the
                                    // final state.
                                    MessageEvent.getInstance().onNewMessage(null);
                                }
                            });
                            View cancle = popContentView.findViewById(R.id.tv_cancle);
                            cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iosPopupWindow.dismiss();
                                }
                            });
                        }

                        // Shows the popup anchored to the tapped icon. The popup and its handlers
                        // are created once, so they keep the view holder from the first tap.
                        iosPopupWindow.showPop(popContentView, v);
                    }
                });
                break;
            default:
                break;
        }
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public void remove() {

        if (message != null)
            message.remove();
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * Decides whether this message shows a time header. With no previous message it always does;
     * otherwise only when more than 300 s have passed. For example, timestamps 1000 and 600 differ
     * by 400 s, so the header shows, while 1000 and 800 (200 s apart) hide it.
     */
    public void setHasTime(TIMMessage last) {

        if (last == null) {
            hasTime = true;
            return;
        }

        if (this.message.timestamp() - last.timestamp() > 5 * 60) {
            hasTime = true;
        } else {
            hasTime = false;
        }
    }

    public boolean isRevokeMsg() {

        // Timestamps are in seconds and are scaled to milliseconds. Returns true while the message
        // is under 120000 ms old; for example, a message sent 90 s ago gives 90000 < 120000.
        return System.currentTimeMillis() - (message.timestamp() * 1000) < (1000 * 60 * 2);
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    /**
     * Each getBubbleView call reruns the whole bubble setup. The returned bubble is emptied and
     * its click handler dropped before a subclass adds fresh content.
     */
    protected void clearView(ChatAdapter.ViewHolder holder) {
        getBubbleView(holder).removeAllViews();
        getBubbleView(holder).setOnClickListener(null);
    }

    public String getSender() {
        if (message.getSender() == null) {
            return "";
        } else {
            return message.getSender();
        }
    }

    /**
     * A custom string of "100" makes this return recall text. If a flag is stored in SpUtils under
     * the message's unique id, "100" is written onto the message and the flag is removed, so later
     * calls take the first branch. Otherwise the text set through setDesc is returned.
     */
    public String getDesc() {
        String tag = message.getCustomStr();
        long id = message.getMsgUniqueId();
        boolean isRecall = (boolean) SpUtils.get(String.valueOf(id), false);
        if (StringUtils.isNotEmptyString(tag) && tag.equals("100")) {
            return getString();
        } else {
            if (isRecall) {
                message.setCustomStr("100");
                SpUtils.remove(String.valueOf(id));
                return getString();
            }
        }

        return desc;
    }

    /**
     * Incoming recall text uses the cached display name. Because getUserNmae returns the id itself
     * when no name is cached, the generic wording appears when the sender id is empty.
     */
    public String getString() {

        if (message.isSelf()) {
            return "您撤回了一条消息";
        } else {
            String send = message.getSender();
            String name = TXChatHead.getInstance().getUserNmae(send);
            if (StringUtils.isNotEmptyString(name)) {
                return "“" + name + "”撤回了一条消息";
            }
            return "对方撤回了一条消息";
        }
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private void showDesc(final ChatAdapter.ViewHolder holder) {
    }

    /**
     * Returns true while the message is still unread, the opposite of isRead.
     */
    public boolean getReadStatus() {
        return !message.isRead();
    }
}
