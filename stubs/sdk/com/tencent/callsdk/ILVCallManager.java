// Stand-in for the call SDK's ILVCallManager: calls tracked in-process, listeners told on the main looper.
package com.tencent.callsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Accepting a call tells the call listeners it is established; ending or rejecting it tells them it ended.
 * No other party exists here, so a made call waits until this side ends it; an incoming call arrives
 * only when a test calls receiveCall(sponsorId, callType, customParam).
 */
public class ILVCallManager {
    private static final ILVCallManager instance = new ILVCallManager();
    private final List<ILVCallListener> listeners = new ArrayList<>();
    private final List<ILVIncomingListener> incomingListeners = new ArrayList<>();
    private final Set<Integer> calls = new HashSet<>();
    private int lastId;

    public static ILVCallManager getInstance() {
        return instance;
    }

    /**
     * The config is ignored; the SDK applies auto-busy and the notification listener from it.
     */
    public void init(ILVCallConfig config) {
    }

    public void addCallListener(ILVCallListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeCallListener(ILVCallListener listener) {
        listeners.remove(listener);
    }

    public void addIncomingListener(ILVIncomingListener listener) {
        if (!incomingListeners.contains(listener)) incomingListeners.add(listener);
    }

    public void removeIncomingListener(ILVIncomingListener listener) {
        incomingListeners.remove(listener);
    }

    /** Test hook: a call from sponsorId arrives; the incoming listeners hear of it on the main looper. Returns its id. */
    public int receiveCall(String sponsorId, final int callType, String customParam) {
        final int id = ++lastId;
        calls.add(id);
        final ILVIncomingNotification notification = new ILVIncomingNotification(id, sponsorId, customParam);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (ILVIncomingListener l : new ArrayList<>(incomingListeners)) {
                    l.onNewIncomingCall(id, callType, notification);
                }
            }
        });
        return id;
    }

    public void initAvView(AVRootView view) {
        ILiveRoomManager.getInstance().setRoomView(view);
    }

    /** Returns the new call's id (fails without a login). */
    public int makeCall(String toId, ILVCallOption option, ILiveCallBack cb) {
        boolean ok = !TIMManager.getInstance().getLoginUser().isEmpty() && toId != null && !toId.isEmpty();
        int id = ++lastId;
        if (ok) calls.add(id);
        ILiveRoomManager.answer(cb, ok, id, "not logged in or no callee");
        return id;
    }

    public int acceptCall(final int callId, ILVCallOption option) {
        calls.add(callId);
        tell(callId, true);
        return 0;
    }

    public int rejectCall(int callId) {
        return endCall(callId);
    }

    public int endCall(int callId) {
        if (calls.remove(callId)) tell(callId, false);
        return 0;
    }

    private void tell(final int callId, final boolean established) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (ILVCallListener l : new ArrayList<>(listeners)) {
                    if (established) l.onCallEstablish(callId);
                    else l.onCallEnd(callId, 0, "ended");
                }
            }
        });
    }

    /**
     * Always 0 and no microphone changes, unlike the SDK.
     */
    public int enableMic(boolean on) {
        return 0;
    }

    public int switchCamera(int cameraId) {
        return 0;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestory() {
    }
}
