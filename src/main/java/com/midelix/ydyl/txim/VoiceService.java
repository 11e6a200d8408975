package com.midelix.ydyl.txim;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.presentation.event.VcallEvent;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.callsdk.ILVCallNotification;
import com.tencent.callsdk.ILVIncomingListener;
import com.tencent.callsdk.ILVIncomingNotification;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Observable;
import java.util.Observer;

/**
 * Runs while MainActivity is shown (LoginActivity stops it) and opens VoiceCallActivity for an
 * incoming call. Also holds the state of the current call for the call screens, and leaves one
 * record of each ended call in the chat with the other side.
 */
public class VoiceService extends Service implements ILVIncomingListener, Observer {

    //是否在通话中 (set when a call is made or comes in, cleared when the call is logged)
    public static boolean isCallType = false;
    //通话结束通知是否已发送 (cleared when a new call starts)
    public static boolean isSendNOtifacation = false;
    //通话接通的时间 (ms)
    public static long mStartTime;
    //本人拨出的通话, 通话类型 (1 语音, 2 视频)
    public static boolean isSelfCall;
    public static int mCallType;

    @Override
    public IBinder onBind(Intent intent) {
        // Not meant for binding; the service is only started and stopped.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both registrations are undone in onDestroy, so a stopped service gets no calls and no
        // end events.
        ILVCallManager.getInstance().addIncomingListener(this);
        VcallEvent.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        ILVCallManager.getInstance().removeIncomingListener(this);
        VcallEvent.getInstance().deleteObserver(this);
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
        isSelfCall = false;
        mCallType = callType;
        // Stays 0 until the call connects. If it ends first, update logs a talk time of 0.
        mStartTime = 0;
        String sender = notification.getSponsorId();
        String name = sender;
        String head = "";
        if (notification.getUserInfo() != null) {
            try {
                JSONObject json = new JSONObject(notification.getUserInfo());
                // Without a "name" the caller id stays. head stays "" when absent.
                name = json.optString("name", sender);
                head = json.optString("head");
            } catch (JSONException e) {
                // not the app's custom data
            }
        }
        SwitchActivityManager.startNewTaskVoiceCallActivity(this, 2, callId, sender, sender, head, name, callType);
    }

    /**
     * The end of a call (102 cancelled while dialling, 3 rejected, 4 hung up with the talk time as
     * user info, 2 timed out) is saved once, as the LOCALVIDEOSTATUS record that the chat shows.
     */
    @Override
    public void update(Observable o, Object data) {
        // isSendNOtifacation stops a later event of the same call from saving a second record.
        if (!(data instanceof ILVCallNotification) || isSendNOtifacation) {
            return;
        }
        ILVCallNotification notification = (ILVCallNotification) data;
        String text;
        switch (notification.getNotifId()) {
            case 102:
                text = "已取消";
                break;
            case 3:
                text = isSelfCall ? "对方已拒绝" : "已拒绝";
                break;
            case 4:
                String time = notification.getUserInfo();
                // Without a talk time in the event, it is measured from mStartTime. A call that
                // never connected gives 0.
                if (time == null || time.isEmpty()) {
                    time = VoiceCallActivity.getFormatHMS(mStartTime == 0 ? 0 : System.currentTimeMillis() - mStartTime);
                }
                text = "通话时长 " + time;
                break;
            case 2:
                text = isSelfCall ? "对方无应答" : "未接听";
                break;
            default:
                // Any other id leaves no record and does not set the flag, so the real end of the
                // call is still saved.
                return;
        }
        // Set before saving, so a repeat is blocked even if saving throws.
        isSendNOtifacation = true;
        // The third flag is false only for a timed-out call that came in (2 and not isSelfCall).
        ChatActivity.saveLocalMessage(notification.getSender(), text, notification.getNotifId() != 2 || isSelfCall, isSelfCall, mCallType);
    }
}
