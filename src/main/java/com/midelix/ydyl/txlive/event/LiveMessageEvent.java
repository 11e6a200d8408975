package com.midelix.ydyl.txlive.event;

import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMUserProfile;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;

import java.util.List;
import java.util.Observable;

/**
 * Singleton that hands live-room messages to its observers as SxbMsgInfo: msgType 1 a custom
 * command (data is the ILVCustomCmd), msgType 2 a group system message (data is the TIMMessage).
 * Getting the instance the first time registers it with the live SDK and the IM SDK.
 */
public class LiveMessageEvent extends Observable implements ILVLiveConfig.ILVLiveMsgListener, TIMMessageListener {

    private static volatile LiveMessageEvent instance;

    /**
     * Runs only once through getInstance, so both listeners are registered once per process.
     */
    private LiveMessageEvent() {
        ILVLiveManager.getInstance().init(new ILVLiveConfig().setLiveMsgListener(this));
        TIMManager.getInstance().addMessageListener(this);
    }

    public static LiveMessageEvent getInstance() {
        if (instance == null) {
            synchronized (LiveMessageEvent.class) {
                if (instance == null) {
                    instance = new LiveMessageEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public void onNewCustomMsg(ILVCustomCmd cmd, String senderId) {
        setChanged();
        // Custom commands carry no profile, so profile is null for msgType 1.
        notifyObservers(new SxbMsgInfo(1, senderId, null, cmd));
    }

    /**
     * Only messages holding a group system element are passed on; returning false leaves every
     * message to the other listeners.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            for (int i = 0; i < msg.getElementCount(); i++) {
                // Null elements are skipped.
                if (msg.getElement(i) != null && msg.getElement(i).getType() == TIMElemType.GroupSystem) {
                    setChanged();
                    notifyObservers(new SxbMsgInfo(2, msg.getSender(), msg.getSenderProfile(), msg));
                    // At most one notification per message, even if it holds several group system
                    // elements.
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Observers read the fields directly and cast data according to msgType.
     */
    public class SxbMsgInfo {
        public int msgType;
        public String senderId;
        public TIMUserProfile profile;
        public Object data;

        public SxbMsgInfo(int msgType, String senderId, TIMUserProfile profile, Object data) {
            this.msgType = msgType;
            this.senderId = senderId;
            this.profile = profile;
            this.data = data;
        }
    }
}
