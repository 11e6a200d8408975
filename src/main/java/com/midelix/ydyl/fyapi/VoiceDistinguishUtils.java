package com.midelix.ydyl.fyapi;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.asr.SpeechConstant;

import org.json.JSONObject;

/**
 * Voice input for the search boxes with the Baidu speech recognizer: start listens on the
 * microphone, stop ends the speech and waits for the result, cancel drops it. Failures come back
 * as the state codes of PublicVoiceView: 3 no sound, 5 no network, 6 not recognised.
 */
public class VoiceDistinguishUtils {
    private static VoiceDistinguishUtils intence;
    private EventManager asr;
    private VoiceDisCallBack callBack;
    /**
     * Holds the last final result of the session. It is reset at every start.
     */
    private String result = "";

    public interface VoiceDisCallBack {
        void startDis();

        void successDis(String successStr);

        void failDis(int errCode);
    }

    public static synchronized VoiceDistinguishUtils getIntence() {
        if (intence == null) {
            intence = new VoiceDistinguishUtils();
        }
        return intence;
    }

    /**
     * A single listener serves every session. start registers it only once.
     */
    private final EventListener listener = new EventListener() {
        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            // Copied to a local, so cancel or the finish step below can null the field without
            // losing the callback mid-event. Events with no callback set are ignored.
            VoiceDisCallBack cb = callBack;
            if (cb == null) return;
            try {
                if (SpeechConstant.CALLBACK_EVENT_ASR_READY.equals(name)) {
                    cb.startDis();
                } else if (SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL.equals(name)) {
                    JSONObject json = new JSONObject(params);
                    if ("final_result".equals(json.optString("result_type"))) {
                        // Replaces rather than appends, so only the last final result is reported.
                        result = json.optString("best_result");
                    }
                } else if (SpeechConstant.CALLBACK_EVENT_ASR_FINISH.equals(name)) {
                    // The callback is dropped once the session ends, so the singleton does not keep
                    // the activity.
                    callBack = null;
                    int error = new JSONObject(params).optInt("error");
                    if (error == 0 && result.length() > 0) {
                        cb.successDis(result);
                    } else {
                        // For example, Baidu error 2 gives state 5.
                        cb.failDis(toState(error));
                    }
                }
            } catch (Exception e) {
                callBack = null;
                // Unreadable event data is reported as 6, not recognised.
                cb.failDis(6);
            }
        }
    };

    /** Baidu error 1/2 (network) gives 5, 6 (no speech) gives 3, anything else 6. */
    private static int toState(int error) {
        if (error == 1 || error == 2) return 5;
        if (error == 6) return 3;
        return 6;
    }

    public void start(Context context, VoiceDisCallBack callBack) {
        // Created once with the application context and reused, so there is only ever one
        // recognizer.
        if (asr == null) {
            asr = EventManagerFactory.create(context.getApplicationContext(), "asr");
            asr.registerListener(listener);
        }
        // Starting while a session is still running moves the result to the new callback. The
        // earlier caller hears nothing more.
        this.callBack = callBack;
        // Cleared so the previous session's text cannot count as success.
        result = "";
        // pid 1537: Mandarin.
        asr.send(SpeechConstant.ASR_START, "{\"" + SpeechConstant.PID + "\":1537}", null, 0, 0);
    }

    public void stop() {
        if (asr != null) {
            // The result still arrives through the finish event to the current callback.
            asr.send(SpeechConstant.ASR_STOP, "{}", null, 0, 0);
        }
    }

    public void cancel() {
        // Nulled before the cancel is sent, so any later finish event reaches no one.
        callBack = null;
        if (asr != null) {
            asr.send(SpeechConstant.ASR_CANCEL, "{}", null, 0, 0);
        }
    }
}
