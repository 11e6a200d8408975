package com.midelix.ydyl.txim.presentation.event;

import java.util.Observable;

/**
 * 群组资料变更通知: UPDATE/ADD carry a TIMGroupCacheInfo, DEL the group id. Only group chats post it,
 * and this app keeps none.
 */
public class GroupEvent extends Observable {

    /**
     * Inner class, so each command is built through a GroupEvent instance.
     */
    public class NotifyCmd {
        public NotifyType type;
        public Object data;
    }

    public enum NotifyType {
        UPDATE,//群资料更新
        ADD,//加入群
        DEL,//删除群
    }
}
