package com.midelix.ydyl.txim.presentation.viewfeatures;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

/**
 * 聊天界面的接口: what ChatPresenter shows and what the input bar (ChatInput) asks for.
 */
public interface ChatView {

    /** 显示消息; null only redraws the list. */
    void showMessage(TIMMessage message);

    /** 显示一页历史消息 (newest first) */
    void showMessage(List<TIMMessage> messages);

    /**
     * Called before a refresh reloads the newest page.
     */
    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    /**
     * Gets the message that failed, so the view can mark that one entry.
     */
    void onSendMessageFail(int code, String desc, TIMMessage message);

    void sendImage();

    void sendPhoto();

    void sendText();

    void sendCollection();

    void callVideo();

    void callAudio();

    void startSendVoice();

    void endSendVoice();

    void sendVideo();

    void sendLocation();

    void sendCard();

    /** 1 release-to-cancel hint, 2 move-up hint, 3 drop the recording. */
    void cancelSendVoice(int state);

    /** 正在输入 */
    void sending();

    void showDraft(TIMMessageDraft draft);

    /**
     * expressionType is "1" for the first big-expression group and "2" for the second (see
     * ChatInput).
     */
    void sendBigEmoj(String expressionName, String expressionId, String expressionType);
}
