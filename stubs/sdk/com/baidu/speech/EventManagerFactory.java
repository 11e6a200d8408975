// Stand-in for the Baidu speech SDK (com.baidu.speech), whose recognition runs on Baidu's servers:
// every recognition ends at once with the SDK's "network not available" error (2 / 2100).
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.asr.SpeechConstant;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> listeners = new ArrayList<>();
            private final Handler handler = new Handler(Looper.getMainLooper());

            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            public void unregisterListener(EventListener listener) {
                listeners.remove(listener);
            }

            // ASR_STOP and other commands do nothing here, while the SDK's stop ends recording and
            // still delivers a final result.
            public void send(String command, String params, byte[] data, int offset, int length) {
                if (SpeechConstant.ASR_START.equals(command)) {
                    post(SpeechConstant.CALLBACK_EVENT_ASR_READY, "{}");
                    post(SpeechConstant.CALLBACK_EVENT_ASR_FINISH,
                            "{\"error\":2,\"sub_error\":2100,\"desc\":\"Network is not available\"}");
                    post(SpeechConstant.CALLBACK_EVENT_ASR_EXIT, "{}");
                } else if (SpeechConstant.ASR_CANCEL.equals(command)) {
                    handler.removeCallbacksAndMessages(null);
                }
            }

            private void post(final String event, final String json) {
                handler.post(new Runnable() {
                    public void run() {
                        for (EventListener l : new ArrayList<>(listeners)) l.onEvent(event, json, null, 0, 0);
                    }
                });
            }
        };
    }
}
