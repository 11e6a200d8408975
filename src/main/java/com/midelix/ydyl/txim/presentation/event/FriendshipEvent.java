package com.midelix.ydyl.txim.presentation.event;

import java.util.Observable;

/**
 * 好友关系链消息通知. Observers get a NotifyCmd; nothing in this app posts one.
 */
public class FriendshipEvent extends Observable {

    private static volatile FriendshipEvent instance;

    /**
     * Double-checked locking. volatile makes sure other threads see a fully built instance.
     */
    public static FriendshipEvent getInstance() {
        if (instance == null) {
            synchronized (FriendshipEvent.class) {
                if (instance == null) {
                    instance = new FriendshipEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Inner class, so a NotifyCmd is built through an event instance.
     */
    public class NotifyCmd {
        public NotifyType type;
    }

    public enum NotifyType {
        ADD_REQ,//好友申请
        READ_MSG,//已读
        ADD,//添加好友
    }
}
