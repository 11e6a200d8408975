package com.midelix.ydyl.txim;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.midelix.ydyl.tools.SwitchActivityManager;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.callsdk.ILVIncomingListener;
import com.tencent.callsdk.ILVIncomingNotification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs while MainActivity is shown (LoginActivity stops it) and opens VoiceCallActivity for an
 * incoming call. Also holds the state of the current call for the call screens.
 */
public class VoiceService extends Service implements ILVIncomingListener {

    //是否在通话中 (set when a call is made or comes in, cleared when the call is logged)
    public static boolean isCallType = false;
    //通话结束通知是否已发送 (cleared when a new call starts)
    public static boolean isSendNOtifacation = false;
    //通话接通的时间 (ms)
    public static long mStartTime;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ILVCallManager.getInstance().addIncomingListener(this);
    }

    @Override
    public void onDestroy() {
        ILVCallManager.getInstance().removeIncomingListener(this);
        super.onDestroy();
    }

    /**
     * The caller's name and avatar ride in the call's custom data as {"name", "head"} (see
     * VoiceCallActivity); without them the caller id is shown.
     */
    @Override
    public void onNewIncomingCall(int callId, int callType, ILVIncomingNotification notification) {
        isCallType = true;
        isSendNOtifacation = false;
        String sender = notification.getSponsorId();
        String name = sender;
        String head = "";
        if (notification.getUserInfo() != null) {
            try {
                JSONObject json = new JSONObject(notification.getUserInfo());
                name = json.optString("name", sender);
                head = json.optString("head");
            } catch (JSONException e) {
                // not the app's custom data
            }
        }
        SwitchActivityManager.startNewTaskVoiceCallActivity(this, 2, callId, sender, sender, head, name, callType);
    }
}
