/*
 * Receives new IM messages from the SDK and rebroadcasts them to observers after filtering. The
 * shared instance registers itself as the SDK message listener when getInstance is first called.
 * Each message is classified through MessageFactory. Typing, invalid and visitor custom messages
 * are deleted from local storage and never broadcast. Revoke and system-information messages
 * trigger their side effects and are still broadcast.
 */
package com.midelix.ydyl.txim.presentation.event;

import android.util.Log;

import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.txim.model.CustomMessage;
import com.midelix.ydyl.txim.model.Message;
import com.midelix.ydyl.txim.model.MessageFactory;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 消息刷新通知类
 */
public class MessageEvent extends Observable implements TIMMessageListener {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile MessageEvent instance;
    private String TAG="MessageEvent";

    /**
     * Registering here means messages start arriving as soon as getInstance first creates the
     * instance.
     */
    private MessageEvent(){
        //设置消息监听器，收到新消息时，通过此监听器回调
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance(){
        if (instance == null){
            synchronized (MessageEvent.class){
                if (instance == null){
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    /**
     * 数据刷新
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg:msgs){
            Log.e(TAG, "收到新消息= "+msg.toString() );
            onNewMessage(msg);
        }
        return false;
    }

    /**
     * Returns -1 when the message must be hidden from observers and 0 when it should be broadcast;
     * a null message returns 0, so onNewMessage still notifies observers with null.
     */
    private int revokeMsg(TIMMessage message) {
        if (null==message){
            return 0;
        }
        Message mMessage=MessageFactory.getMessage(message);
        if(mMessage!=null){
            if (mMessage instanceof CustomMessage && (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING
                    || ((CustomMessage) mMessage).getType() == CustomMessage.Type.INVALID)) {
                message.DeleteFromStorage();
                return -1;
            }
        }

        if (mMessage instanceof CustomMessage){
            CustomMessage customMessage=(CustomMessage) mMessage;
            CustomMessage.Type type= customMessage.getType();
            // REVOKE and SYSTEMINFORMATION break out and reach return 0, so observers still
            // receive those messages after the side effect; only VISITOR returns early here.
            switch (type){
                case REVOKE:
                    message.DeleteFromStorage();
                    SpUtils.put(customMessage.getUniqueId(), true);
                    break;
                case VISITOR:
                    message.DeleteFromStorage();
                    VisitorEvent.getInstance().onRefresh();//通知刷新消息
                    return -1;
                case SYSTEMINFORMATION:
                    //系统消息
                    SystemInformationEvent.getInstance().onNewMessages(customMessage);
                    break;
            }
        }

        return 0;
    }

    /**
     * 数据刷新
     */
    public void onNewMessage(TIMMessage msg) {
        // setChanged must come first, otherwise java.util.Observable skips the notification.
        if (revokeMsg(msg)==0){
            setChanged();
            notifyObservers(msg);
        }
    }



    public void clear() {
        instance=null;
    }
}
