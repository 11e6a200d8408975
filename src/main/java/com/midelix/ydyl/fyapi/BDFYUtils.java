package com.midelix.ydyl.fyapi;

import com.baidu.translate.TransApi;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Chat message translation through Baidu's translation API: Chinese text into English, any other
 * text into Chinese.
 */
public class BDFYUtils {

    public interface BDFYCallBack {
        /** Called off the main thread with the message id and its translation. */
        void success(Long id, String content);
    }

    public void getImFYResult(final long id, final String text, final BDFYCallBack callBack) {
        // TransApi blocks on the network, so each call runs on a new thread of its own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One character in U+4E00–U+9FA5 is enough to translate into English. (?s) lets
                // the check cover every line. Example: "ok 好" goes to "en", "ok" goes to "zh".
                // text must not be null, or the worker thread throws and the callback is never
                // called.
                String to = text.matches("(?s).*[\\u4e00-\\u9fa5].*") ? "en" : "zh";
                String reply = new TransApi().getTransResult(text, "auto", to);
                callBack.success(id, parse(reply, text));
            }
        }).start();
    }

    /**
     * Joins the "dst" of every line of the reply. A reply without a result (an error_code reply)
     * gives the original text, because the callback has no failure case.
     */
    private static String parse(String reply, String original) {
        // A null or non-JSON reply ends in the catch and also gives back the original text.
        try {
            JSONArray lines = new JSONObject(reply).optJSONArray("trans_result");
            if (lines == null || lines.length() == 0) return original;
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < lines.length(); i++) {
                // Lines are joined by newlines, e.g. dst "a" and "b" give "a\nb".
                if (i > 0) result.append('\n');
                result.append(lines.getJSONObject(i).optString("dst"));
            }
            return result.toString();
        } catch (Exception e) {
            return original;
        }
    }
}
