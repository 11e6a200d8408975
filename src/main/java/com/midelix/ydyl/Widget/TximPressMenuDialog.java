/*
 * Shows a long-press action menu for one chat message as a PopupWindow anchored to the pressed
 * bubble, and routes each menu tap to ChatActivity or ChatTranslationView. showMenu stores the
 * pressed view, direction, list position and wrapped message in fields, which the visibility
 * logic, the background highlight and the click handler all read later. The same popup and bound
 * TextViews are reused for every long press, so each show first dismisses the previous popup and
 * resets every item's visibility before hiding items per message type. Dismissing the popup, by a
 * tap outside or after an action, restores the bubble's normal background.
 */
package com.midelix.ydyl.Widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midelix.ydyl.R;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txim.model.CustomMessage;
import com.midelix.ydyl.txim.model.ImageMessage;
import com.midelix.ydyl.txim.model.LocationMessage;
import com.midelix.ydyl.txim.model.Message;
import com.midelix.ydyl.txim.model.MessageFactory;
import com.midelix.ydyl.txim.model.TextMessage;
import com.midelix.ydyl.txim.model.VideoMessage;
import com.midelix.ydyl.txim.model.VoiceMessage;
import com.midelix.ydyl.txim.ui.ChatTranslationView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.TIMMessage;

/**
 * 长按弹出框实现类
 */
public class TximPressMenuDialog {
    /**
     * Menu item views; ButterKnife.bind in init fills these through the generated binding, which
     * also routes their clicks to onViewClicked.
     */
    @BindView(R.id.tv_copy_msg)
    TextView tvCopyMsg;
    @BindView(R.id.tv_forwarding)
    TextView tvForwarding;
    @BindView(R.id.tv_del_msg)
    TextView tvDelMsg;
    @BindView(R.id.tv_revoke)
    TextView tvRevoke;
    @BindView(R.id.tv_translation)
    TextView tvTranslation;
    @BindView(R.id.tv_voice_broadcast)
    TextView tvVoiceBroadcast;
    @BindView(R.id.tv_transfer_text)
    TextView tvTransferText;
    /**
     * Created once in init and reused for every long press.
     */
    private PopupWindow popupWindow;

    View layout;
    private ChatActivity chatActivity;
    /**
     * Set by showMenu; pressEffect changes this view's background, so it must be non-null before
     * the popup is shown or dismissed.
     */
    private View view;//长按的view
    /**
     * 1 selects left-hand assets and hides revoke, 2 shows revoke, and any other value uses
     * right-hand assets but leaves revoke's visibility as the previous press left it.
     */
    private int direction;//消息走向
    /**
     * List position passed unchanged to each ChatActivity action so the activity can find the
     * message.
     */
    private int position;

    Message message;
    private ChatTranslationView chatTranslationView;
    /**
     * Measured popup height plus a 40 px margin, recomputed on every showMenu.
     */
    int popHeight;

    public TximPressMenuDialog(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
        init(chatActivity);
    }

    private void init(ChatActivity chatActivity) {
        // Inflated without a parent because the PopupWindow hosts the layout; binding must follow
        // inflation since it looks the item views up in this layout.
        layout = LayoutInflater.from(chatActivity).inflate(R.layout.chat_press_menu, null);
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, layout);
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // The menu takes no text input, so it is kept from interacting with the soft keyboard.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal path, whether outside tap or popDismiss, ends here and returns
                // the bubble to its unpressed background.
                pressEffect(false);
            }
        });
    }

    /**
     * @param view              长按的view
     * @param direction         消息走向 1 left , 2 right
     * @param message
     * @param position
     * @param chatTranslationUi
     */
    public void showMenu(View view, int direction, TIMMessage message, int position, int mGroupId, ChatTranslationView chatTranslationUi) {
        // Fields are assigned before anything else because onLongIsShowItem and pressEffect read
        // them.
        this.view = view;
        this.position = position;
        this.direction = direction;
        this.chatTranslationView = chatTranslationUi;
        // Wraps the raw TIMMessage in the app's Message subtype so the instanceof checks can
        // choose items and backgrounds.
        this.message = MessageFactory.getMessage(message);

        // Dismissing before pressEffect(true) matters: the dismiss listener runs
        // pressEffect(false) and would otherwise clear the highlight just applied.
        popDismiss();//先把原来的关闭
        onLongIsShowItem();//长按控制显示最终显示内容
        pressEffect(true);//长按效果

        int[] anchorLoc = new int[2];
        view.getLocationOnScreen(anchorLoc);
        int screenHeight = ScreenUtils.getScreenHeight(chatActivity);
        // measure(0, 0) passes an UNSPECIFIED spec, so the content reports its natural
        // wrap-content size even though it is not attached yet.
        popupWindow.getContentView().measure(0, 0);
        popHeight = popupWindow.getContentView().getMeasuredHeight() + 40;//这里获取的是弹窗的高度，经过测量的具体高度
        int shiftDis = 0;//向上偏移的y值
        view.measure(0, 0);//获得长按view的尺寸
        int itemHeight = view.getMeasuredHeight();
        // Space in pixels between the bubble's bottom edge and the bottom of the screen.
        int bottom = screenHeight - (anchorLoc[1] + itemHeight);
        //判断popwindow高度
        Log.i("YHY", "anchorLoc: " + anchorLoc[1]);
        // showAsDropDown places the popup under the anchor; when it would not fit, it is pulled up
        // by its full height. Example: screen 1920, anchor top 1500, item 300 gives bottom 120; a
        // 200 px popup gives popHeight 240, 120 < 240, so yoff is -240 and the popup overlaps the
        // bubble's lower part. With anchor top 400, bottom is 1220 and yoff stays 0.
        if (bottom < popHeight) {
            shiftDis = -popHeight;
        } else {
            shiftDis = 0;
        }

        Log.i("nienie"," 长按的view在屏幕的位置= "+anchorLoc[1]+" screenHeight= "+screenHeight+" popHeight= "+popHeight+" itemHeight= "+itemHeight);

        //显示出要展示的图标
        if (direction == 1) {
            //接受方
            popupWindow.showAsDropDown(view, 0, shiftDis);
        } else {
            //发送方
            popupWindow.showAsDropDown(view, 0, shiftDis);
        }
        popupWindow.setClippingEnabled(true);
    }

    // 消失
    private void popDismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @OnClick({R.id.tv_copy_msg, R.id.tv_forwarding, R.id.tv_revoke, R.id.tv_translation, R.id.tv_voice_broadcast, R.id.tv_transfer_text, R.id.tv_del_msg})
    public void onViewClicked(View view) {
        // Returns without dismissing when either collaborator is missing, so the popup stays open.
        if (chatActivity == null || chatTranslationView == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_copy_msg:
                chatActivity.copyMsg(position);
                break;
            case R.id.tv_forwarding:
                chatActivity.forwardingMsg(position);
                break;
            case R.id.tv_del_msg:
                chatActivity.delMsg(position);
                break;
            case R.id.tv_revoke:
                chatActivity.revokeMsg(position);
                break;
            case R.id.tv_translation:
                // The translation panel is shown before the activity starts translating, so the
                // result has a visible place; transfer-text below follows the same order.
                chatTranslationView.showTranslationUi();
                chatActivity.textTranslate(position);
                break;
            case R.id.tv_voice_broadcast:
                chatActivity.TextToSpeak(position);
                break;
            case R.id.tv_transfer_text:
                chatTranslationView.showConvertTextnUi();
                chatActivity.voiceToText(position);
                break;
            default:
                break;
        }
        // Every handled tap closes the menu, which also restores the bubble background via the
        // dismiss listener.
        popDismiss();
    }

    /**
     * TODO 长按要展示的内容
     */
    public void onLongIsShowItem() {
        // Resets all items first, since the bound views keep whatever visibility the previous long
        // press left them with.
        setRevokeView();
        // Example: a voice message from the sender (direction 2) ends with revoke, delete and
        // transfer-text visible; a received text message ends with copy, forward, delete and
        // translation visible.
        if (message instanceof ImageMessage || message instanceof VideoMessage) {
            //图片视频 复制 不显示
            tvCopyMsg.setVisibility(View.GONE);
        } else if (message instanceof VoiceMessage || message instanceof LocationMessage) {
            //语音和位置 不显示 复制  转发 ，语音显示转换文字
            tvCopyMsg.setVisibility(View.GONE);
            tvForwarding.setVisibility(View.GONE);
            tvTransferText.setVisibility(message instanceof VoiceMessage ? View.VISIBLE : View.GONE);
        } else if (message instanceof CustomMessage) {
            tvCopyMsg.setVisibility(View.GONE);
            tvForwarding.setVisibility(View.GONE);
            CustomMessage customMessage = (CustomMessage) message;
            // Upload-status custom messages also lose revoke, leaving only delete.
            if (customMessage.getType() == CustomMessage.Type.LOCALVIDEOSTATUS) {//上传通知
                tvRevoke.setVisibility(View.GONE);
            } else if(customMessage.getType() == CustomMessage.Type.EXPRESSION){
                //表情包自定义类型消息 不显示转发
                tvForwarding.setVisibility(View.GONE);
            }
        } else if (message instanceof TextMessage) {
            tvVoiceBroadcast.setVisibility(View.GONE);//文字消息 不显示语音播报
        }
        // Runs after the type branches, so voice always ends with transfer-text visible and text
        // with translation visible.
        if (message instanceof VoiceMessage) {
            tvTransferText.setVisibility(View.VISIBLE);
        } else if (message instanceof TextMessage) {
            tvTranslation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param state true代表按下效果，false 代表抬起效果
     */
    private void pressEffect(boolean state) {
        // Picks a background pair per message type: image, video and expression messages keep
        // their own look, card-type custom and location messages use the card assets, and
        // everything else uses the ordinary bubble assets.
        if (message instanceof ImageMessage || message instanceof VideoMessage) {
            //图片视频不设置背景
        } else if (message instanceof CustomMessage) {
            CustomMessage customMessage = (CustomMessage) message;
            if (customMessage.getType() == CustomMessage.Type.EXPRESSION) {//表情消息
                //什么都不做
            } else if (customMessage.getType() == CustomMessage.Type.CARD) {
                clckNoPading(state);
            } else {
                clickPading(state);
            }
        } else if (message instanceof LocationMessage) {
            clckNoPading(state);
        } else {
            clickPading(state);
        }
    }

    /**
     * @param isPaddng 设置 自定义消息背景效果
     */
    private void clickPading(boolean isPaddng) {
        // true sets the pressed asset and false the normal one; direction 1 picks left-side
        // assets, any other value right-side.
        if (isPaddng) {
            if (direction == 1) {
                view.setBackgroundResource(R.mipmap.msg_click_left);
            } else {
                view.setBackgroundResource(R.mipmap.msg_click_right);
            }
        } else {
            if (direction == 1) {
                view.setBackgroundResource(R.mipmap.message_left);
            } else {
                view.setBackgroundResource(R.mipmap.message_right);
            }
        }
    }

    /**
     * Same left/right and pressed/normal choice as clickPading, using the card background set.
     */
    private void clckNoPading(boolean ispading) {
        if (ispading) {
            if (direction == 1) {
                view.setBackgroundResource(R.mipmap.click_card_left);
            } else {
                view.setBackgroundResource(R.mipmap.click_card_right);
            }
        } else {
            if (direction == 1) {
                view.setBackgroundResource(R.mipmap.message_card_left);
            } else {
                view.setBackgroundResource(R.mipmap.message_card_right);
            }
        }
    }


    /**
     * 撤回
     */
    private void setRevokeView() {
        // Baseline shared by every message type: forward, copy and delete shown, type-specific
        // items hidden until onLongIsShowItem re-enables them.
        if (direction == 1) {
            tvRevoke.setVisibility(View.GONE);
        } else if (direction == 2) {
            tvRevoke.setVisibility(View.VISIBLE);
        }
        tvForwarding.setVisibility(View.VISIBLE);
        tvCopyMsg.setVisibility(View.VISIBLE);
        tvDelMsg.setVisibility(View.VISIBLE);
        tvTranslation.setVisibility(View.GONE);
        tvTransferText.setVisibility(View.GONE);
        tvVoiceBroadcast.setVisibility(View.GONE);
    }
}
