package com.midelix.ydyl.txlive.presenters;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.midelix.ydyl.Entity.LiveCusEntity;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.txlive.event.LiveMessageEvent;
import com.midelix.ydyl.txlive.views.GuestLiveView;
import com.tencent.TIMElem;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.tencent.livesdk.ILVText;

import java.util.Observable;
import java.util.Observer;

/**
 * 观众端直播逻辑: joins and leaves the room, sends group commands as this user and passes the
 * room's commands to the view. Co-hosting (startPush/stopPush) switches the own camera and mic.
 */
public class GuestLiveHelper implements Observer, ILiveRoomOption.onRoomDisconnectListener {

    private static final String TAG = "GuestLiveHelper";
    //主播退出房间
    private static final int CMD_HOST_EXIT = 2052;
    private GuestLiveView mView;

    public GuestLiveHelper(Context context, GuestLiveView view) {
        mView = view;
        LiveMessageEvent.getInstance().addObserver(this);
    }

    /**
     * 加入房间 as a viewer; the view hears the outcome through enterRoomComplete.
     */
    public void joinRoom(int roomId) {
        ILVLiveRoomOption option = (ILVLiveRoomOption) new ILVLiveRoomOption(null)
                .roomDisconnectListener(this)
                .autoCamera(false)
                .controlRole("Guest")
                .videoRecvMode(1);
        int ret = ILVLiveManager.getInstance().joinRoom(roomId, option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) mView.enterRoomComplete(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "join room failed: " + module + "|" + errCode + "|" + errMsg);
                if (mView != null) mView.enterRoomComplete(false);
            }
        });
        if (ret != 0 && mView != null) {
            mView.enterRoomComplete(false);
        }
    }

    /**
     * 退出房间; the view hears it through quiteRoomComplete.
     */
    public void startExitRoom() {
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) mView.quiteRoomComplete(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mView != null) mView.quiteRoomComplete(false);
            }
        });
    }

    /**
     * 发送群组自定义消息. The param is sent as the text of a LiveCusEntity carrying this user.
     */
    public void sendGroupCmd(final int cmd, String param) {
        LiveCusEntity entity = new LiveCusEntity();
        LiveCusEntity.User user = new LiveCusEntity.User();
        user.setUid(ConfigUtils.getUid());
        user.setName(ConfigUtils.getMyName());
        user.setHeaderurl(ConfigUtils.getMyHead());
        entity.setUser(user);
        LiveCusEntity.LiveContent content = new LiveCusEntity.LiveContent();
        content.setText(param);
        entity.setContent(content);
        ILVCustomCmd customCmd = new ILVCustomCmd();
        customCmd.setCmd(cmd);
        customCmd.setParam(new Gson().toJson(entity, LiveCusEntity.class));
        customCmd.setType(ILVText.ILVTextType.eGroupMsg);
        ILVLiveManager.getInstance().sendCustomCmd(customCmd, new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "send cmd " + cmd + " failed: " + module + "|" + errCode + "|" + errMsg);
            }
        });
    }

    /**
     * 连麦: opens the front camera and the mic.
     */
    public void startPush() {
        ILiveRoomManager.getInstance().enableCamera(0, true);
        ILiveRoomManager.getInstance().enableMic(true);
    }

    /**
     * 下麦: closes the camera and the mic.
     */
    public void stopPush() {
        ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getActiveCameraId(), false);
        ILiveRoomManager.getInstance().enableMic(false);
    }

    public void onDestory() {
        LiveMessageEvent.getInstance().deleteObserver(this);
        mView = null;
    }

    @Override
    public void onRoomDisconnect(int errCode, String errMsg) {
        if (mView != null) mView.roomDisconnect(errCode, errMsg);
    }

    /**
     * The host leaving (2052) ends the live for this viewer; the deletion of this room's group
     * dismisses it; every other command that carries a sender goes to evenWheatSwitch.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (mView == null) return;
        LiveMessageEvent.SxbMsgInfo info = (LiveMessageEvent.SxbMsgInfo) data;
        if (info.msgType == 2) {
            TIMMessage msg = (TIMMessage) info.data;
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                if (elem instanceof TIMGroupSystemElem && ((TIMGroupSystemElem) elem).getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
                        && String.valueOf(ILiveRoomManager.getInstance().getRoomId()).equals(((TIMGroupSystemElem) elem).getGroupId())) {
                    mView.dismissGroup(info.senderId, "");
                    return;
                }
            }
            return;
        }
        if (!(info.data instanceof ILVCustomCmd)) return;
        ILVCustomCmd cmd = (ILVCustomCmd) info.data;
        if (cmd.getCmd() == CMD_HOST_EXIT) {
            mView.hostOffline(info.senderId, "");
            return;
        }
        LiveCusEntity entity = null;
        try {
            entity = new Gson().fromJson(cmd.getParam(), LiveCusEntity.class);
        } catch (RuntimeException e) {
            Log.e(TAG, "bad cmd param: " + cmd.getParam());
        }
        if (entity != null && entity.getUser() != null) {
            mView.evenWheatSwitch(cmd.getCmd(), entity);
        }
    }
}
