package com.midelix.ydyl.fyapi;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Reads chat text aloud with the system text-to-speech engine, in Chinese.
 */
public class TextToSpeakUtils {
    private static TextToSpeakUtils intense;
    private TextToSpeech textToSpeech;
    private boolean ready;
    /** Text asked for while the engine is still starting; spoken once it is ready. */
    private String pendingText;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized TextToSpeakUtils getIntense() {
        if (intense == null) {
            intense = new TextToSpeakUtils();
        }
        return intense;
    }

    public void TextToSpeak(Context context, String text) {
        if (textToSpeech == null) {
            // speak is not possible before onInit reports success, so the text waits here.
            pendingText = text;
            textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // The null check ignores an onInit that arrives after releaseSpeak. If
                    // start-up fails, ready stays false, and later calls only store text until
                    // releaseSpeak.
                    if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                        textToSpeech.setLanguage(Locale.CHINA);
                        ready = true;
                        if (pendingText != null) speak(pendingText);
                        pendingText = null;
                    }
                }
            });
        } else if (ready) {
            speak(text);
        } else {
            // Replaces any earlier pending text. Only the last request made during start-up is
            // spoken.
            pendingText = text;
        }
    }

    @SuppressWarnings("deprecation")
    private void speak(String text) {
        // The four-argument speak with an utterance id exists from API 21. Older devices use the
        // deprecated form.
        if (Build.VERSION.SDK_INT >= 21) {
            // QUEUE_FLUSH cuts off whatever is being spoken when new text arrives.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "ydyl_speak");
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /** Stops speaking and frees the engine; the next TextToSpeak starts a new one. */
    public void releaseSpeak() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        ready = false;
        pendingText = null;
    }
}
