// Stand-in for the iLive SDK's ILiveRoomManager: the room this user is in; nothing is captured or streamed.
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.view.AVRootView;

public class ILiveRoomManager {
    private static final ILiveRoomManager instance = new ILiveRoomManager();
    private int roomId;
    private int cameraId = -1;
    private long channels;
    private AVRootView roomView;

    public static ILiveRoomManager getInstance() {
        return instance;
    }

    /** Answers cb on the main looper: onSuccess(data), or onError when {@code ok} is false. */
    public static <T> void answer(final ILiveCallBack<T> cb, final boolean ok, final T data, final String errMsg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) return;
                if (ok) cb.onSuccess(data);
                else cb.onError("ILiveSDK", 1, errMsg);
            }
        });
    }

    /** Used by ILVLiveManager: enters room {@code id}; 8010 if already in a room, else 0 and cb answers. */
    public int enterRoom(int id, ILiveRoomOption option, ILiveCallBack cb) {
        if (roomId != 0) return 8010;
        boolean ok = !TIMManager.getInstance().getLoginUser().isEmpty();
        if (ok) {
            roomId = id;
            if (option.autoCamera) cameraId = 0;
        }
        answer(cb, ok, null, "not logged in");
        return 0;
    }

    void leave() {
        roomId = 0;
        cameraId = -1;
    }

    public void quitRoom(ILiveCallBack cb) {
        leave();
        answer(cb, true, null, null);
    }

    public int getRoomId() {
        return roomId;
    }

    public boolean isEnterRoom() {
        return roomId != 0;
    }

    public int enableMic(boolean on) {
        return 0;
    }

    public int enableCamera(int id, boolean on) {
        cameraId = on ? id : -1;
        return 0;
    }

    /** -1 while the camera is off. */
    public int getActiveCameraId() {
        return cameraId;
    }

    public int switchCamera(int id) {
        if (cameraId != -1) cameraId = id;
        return 0;
    }

    /** Used by ILVLiveManager.setAvVideoView and ILVCallManager.initAvView. */
    public void setRoomView(AVRootView view) {
        roomView = view;
    }

    public AVRootView getRoomView() {
        return roomView;
    }

    public void startRecordVideo(ILiveRecordOption option, ILiveCallBack cb) {
        answer(cb, isEnterRoom(), null, "not in a room");
    }

    public void startPushStream(ILivePushOption option, ILiveCallBack<ILivePushRes> cb) {
        answer(cb, isEnterRoom(), new ILivePushRes(++channels), "not in a room");
    }

    public void stopPushStream(long channelId, ILiveCallBack cb) {
        answer(cb, true, null, null);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Leaves the room. */
    public void onDestory() {
        leave();
    }
}
