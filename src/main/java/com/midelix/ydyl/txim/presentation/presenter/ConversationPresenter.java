/*
 * Drives the conversation list screen. On construction it subscribes to the message, refresh and
 * friendship event singletons and turns their notifications into calls on the attached view.
 * getConversation loads the SDK's conversation list, keeps only one-to-one chats and hands them to
 * the view. It then asynchronously fetches each chat's latest local messages and the peers'
 * profiles, whose avatars and names are cached in TXChatHead. remove should be called when the
 * view goes away, since the singletons otherwise keep holding a reference to this presenter.
 */
package com.midelix.ydyl.txim.presentation.presenter;

import android.util.Log;

import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.txim.model.Conversation;
import com.midelix.ydyl.txim.model.NomalConversation;
import com.midelix.ydyl.txim.model.TXChatHead;
import com.midelix.ydyl.txim.presentation.event.FriendshipEvent;
import com.midelix.ydyl.txim.presentation.event.GroupEvent;
import com.midelix.ydyl.txim.presentation.event.MessageEvent;
import com.midelix.ydyl.txim.presentation.event.RefreshEvent;
import com.midelix.ydyl.txim.presentation.viewfeatures.ConversationView;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 会话界面展示逻辑
 */
public class ConversationPresenter implements Observer {
    private static final String TAG="ConversationPresenter";
    private ConversationView view;
    public ConversationPresenter(ConversationView view){
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        FriendshipEvent.getInstance().addObserver(this);
        this.view = view;
    }

    public void remove(){
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        FriendshipEvent.getInstance().deleteObserver(this);
        // With view cleared, update and any pending local-message callbacks return early instead
        // of touching a view that is gone.
        view = null;
    }

    /**
     * 监听消息
     */
    @Override
    public void update(Observable observable, Object data) {
        if(view == null) return;
        if (observable instanceof MessageEvent) {//新消息到来
            // MessageEvent notifies with the TIMMessage it received, so this cast holds for that
            // source.
            TIMMessage message= (TIMMessage) data;
            view.updateMessage(message);
        }else if (observable instanceof FriendshipEvent) {//好友关系链数据更新
            FriendshipEvent.NotifyCmd cmd = (FriendshipEvent.NotifyCmd) data;
            view.updateFriendshipMessage();
            switch (cmd.type){
                case ADD_REQ:
                case READ_MSG:
                case ADD:
                    view.updateFriendshipMessage();
                    break;
                default:
                    break;
            }
        } else if (observable instanceof GroupEvent) {//群资料变更
            GroupEvent.NotifyCmd cmd = (GroupEvent.NotifyCmd) data;
            switch (cmd.type){
                case UPDATE:
                case ADD:
                    view.updateGroupInfo((TIMGroupCacheInfo) cmd.data);
                    break;
                case DEL:
                    String groupId = (String) cmd.data;
                    view.removeConversation(groupId);
                    break;
            }
        } else if(observable instanceof RefreshEvent){//刷新消息
            // RefreshEvent data is dispatched by runtime type: a String of any value clears
            // message state in the view, a TIMMessage updates it, and anything else, including
            // null, is ignored.
            if (data!=null){
                if (data instanceof String){
                    view.cleanMsgRefresh();
                }else if (data instanceof TIMMessage){
                    TIMMessage message= (TIMMessage) data;
                    view.updateMessage(message);
                }
            }
        }
    }

    /**
     * 获取聊天会话列表
     */
    public void getConversation(String info) {
        // Returns without doing anything when there is no network access, so the list is not
        // reloaded offline.
        if(!AppUtils.isAccessNetwork(MyApplication.getmApplication())) return;
        if(view == null) return;
        Log.i(TAG,"getConversation 获取数据"+info);
        //从IMSDK获取会话列表
        List<TIMConversation> list = TIMManager.getInstance().getConversionList();
        List<Conversation> conversationList = new ArrayList<>();
        List<String> userList = new ArrayList<>();
        for (TIMConversation item : list){
            // Only C2C conversations are kept; every conversation of any other type is deleted
            // from the SDK within this same loop.
            if(item.getType() == TIMConversationType.C2C){
                conversationList.add(new NomalConversation(item));
                userList.add(item.getPeer());
                //获取某一会话的最后6条消息
                item.getLocalMessage(6, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG,"get message error"+s);
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        TIMMessage lastMessage = TXChatHead.getInstance().getLastMessage(timMessages);
                        if(lastMessage!=null){
                            if(view==null)return;
                            view.updateMessage(lastMessage);
                        }
                    }
                });
                // Skips the deletion below for one-to-one conversations that are kept.
                continue;
            }
            //非单聊会话直接删除
            TIMManager.getInstance().deleteConversation(item.getType(), item.getPeer());
        }
        // initView gets the C2C list at once, before the asynchronous message and profile
        // callbacks complete.
        view.initView(conversationList);
        //获取会话资料
        TIMFriendshipManager.getInstance().getUsersProfile(userList, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "getUsersProfile failed: " + i + " desc");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                Log.e(TAG, "getUsersProfile succ");
                for (TIMUserProfile res : timUserProfiles){
                    Log.e(TAG, "identifier: " + res.getIdentifier() + " nickName: " + res.getNickName() + " remark: " + res.getFaceUrl());
                    TXChatHead.getInstance().addHead(res.getFaceUrl(), res.getIdentifier(), res.getNickName());
                }

            }
        });

    }

    /**
     * 删除某一会话及其本地消息
     */
    public boolean delConversation(TIMConversationType type, String identify){
        // Returns the SDK's boolean result unchanged.
        return TIMManager.getInstance().deleteConversationAndLocalMsgs(type, identify);
    }
}
