package com.midelix.ydyl.fyapi;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.speech.asr.SpeechConstant;

import org.json.JSONObject;

/**
 * Turns a received voice message (a file) into text with the Baidu speech recognizer.
 */
public class IMVoiceToTextUtils {

    public interface IMVoiceToTextUtilsCallBack {
        /** Called with the message id and its text, or "未能识别" when nothing was recognised. */
        void successDis(Long id, String content);
    }

    public void text(Context context, final long id, String voiceFilePath, final IMVoiceToTextUtilsCallBack callBack) {
        // A new recognizer and result buffer per call, so the text of one message never mixes with
        // another's.
        final EventManager asr = EventManagerFactory.create(context.getApplicationContext(), "asr");
        final StringBuilder result = new StringBuilder();
        asr.registerListener(new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                try {
                    if (SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL.equals(name)) {
                        JSONObject json = new JSONObject(params);
                        // Only final results are kept. Partial results repeat text that the final
                        // one contains again.
                        if ("final_result".equals(json.optString("result_type"))) {
                            // A long recording can produce several final segments; they are joined
                            // with no separator.
                            result.append(json.optString("best_result"));
                        }
                    } else if (SpeechConstant.CALLBACK_EVENT_ASR_FINISH.equals(name)) {
                        // Unregistered at the end of the session, so the recognizer stops holding
                        // this listener and the callback.
                        asr.unregisterListener(this);
                        // Success needs both error 0 and some text, so a silent file reports
                        // "未能识别".
                        boolean ok = new JSONObject(params).optInt("error") == 0 && result.length() > 0;
                        callBack.successDis(id, ok ? result.toString() : "未能识别");
                    }
                } catch (Exception e) {
                    // Malformed event data also ends the session, with the same text as a failed
                    // recognition.
                    asr.unregisterListener(this);
                    callBack.successDis(id, "未能识别");
                }
            }
        });
        try {
            // pid 1537: Mandarin; the recognizer reads the audio from the file instead of the mic.
            String params = new JSONObject().put(SpeechConstant.IN_FILE, voiceFilePath).put(SpeechConstant.PID, 1537).toString();
            asr.send(SpeechConstant.ASR_START, params, null, 0, 0);
        } catch (Exception e) {
            // Failing to build or send the start command reports the same text as a failed
            // recognition.
            callBack.successDis(id, "未能识别");
        }
    }
}
