// Stand-in for the live SDK's ILVLiveManager: rooms via ILiveRoomManager; test entry receiveCustomCmd(senderId, cmd).
package com.tencent.livesdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;

/**
 * Test entry: {@link #receiveCustomCmd(String, ILVCustomCmd)} hands a command from another user to the listener
 * registered with init(ILVLiveConfig), on the main looper.
 */
public class ILVLiveManager {
    private static final ILVLiveManager instance = new ILVLiveManager();
    private ILVLiveConfig config = new ILVLiveConfig();

    public static ILVLiveManager getInstance() {
        return instance;
    }

    public void init(ILVLiveConfig config) {
        this.config = config;
    }

    /** 8010 if already in a room, else 0 and cb answers (fails without a login). */
    public int createRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack cb) {
        return ILiveRoomManager.getInstance().enterRoom(roomId, option, cb);
    }

    public int joinRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack cb) {
        return ILiveRoomManager.getInstance().enterRoom(roomId, option, cb);
    }

    public void quitRoom(ILiveCallBack cb) {
        ILiveRoomManager.getInstance().quitRoom(cb);
    }

    public void setAvVideoView(AVRootView view) {
        ILiveRoomManager.getInstance().setRoomView(view);
    }

    /** Succeeds (data null) for a logged-in user. */
    public int sendCustomCmd(ILVCustomCmd cmd, ILiveCallBack<TIMMessage> cb) {
        ILiveRoomManager.answer(cb, !TIMManager.getInstance().getLoginUser().isEmpty(), null, "not logged in");
        return 0;
    }

    public void upToVideoMember(String role, boolean camera, boolean mic, ILiveCallBack<ILVChangeRoleRes> cb) {
        ILiveRoomManager room = ILiveRoomManager.getInstance();
        if (camera && room.isEnterRoom()) room.enableCamera(0, true);
        ILiveRoomManager.answer(cb, room.isEnterRoom(), new ILVChangeRoleRes(), "not in a room");
    }

    public void downToNorMember(String role, ILiveCallBack<ILVChangeRoleRes> cb) {
        ILiveRoomManager.getInstance().enableCamera(0, false);
        ILiveRoomManager.answer(cb, true, new ILVChangeRoleRes(), null);
    }

    /** Test entry: a command from {@code senderId} arrives. */
    public void receiveCustomCmd(final String senderId, final ILVCustomCmd cmd) {
        final ILVLiveConfig.ILVLiveMsgListener listener = config.listener;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNewCustomMsg(cmd, senderId);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestory() {
    }
}
