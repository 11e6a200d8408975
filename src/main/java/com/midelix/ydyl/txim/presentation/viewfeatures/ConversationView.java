package com.midelix.ydyl.txim.presentation.viewfeatures;

import com.midelix.ydyl.txim.model.Conversation;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * 会话列表界面的接口, driven by ConversationPresenter.
 */
public interface ConversationView {

    /**
     * The full list to show, given when the screen starts.
     */
    void initView(List<Conversation> conversationList);

    /** null only redraws the list. */
    void updateMessage(TIMMessage message);

    void updateFriendshipMessage();

    /**
     * identify is the peer of the conversation to drop from the list.
     */
    void removeConversation(String identify);

    void updateGroupInfo(TIMGroupCacheInfo info);

    void refresh();

    void cleanMsgRefresh();
}
