// Stand-in for the Tencent IM SDK's TIMElem: one part of a message.
package com.tencent;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class TIMElem {
    private final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }

    /** Copies a local file to {@code to} and answers on the main looper. */
    static void fetch(final String from, final String to, final TIMCallBack cb) {
        boolean ok = from != null;
        if (ok && !from.equals(to)) {
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException e) {
                ok = false;
            }
        }
        final boolean done = ok;
        TIMManager.main.post(new Runnable() {
            @Override
            public void run() {
                if (done) cb.onSuccess();
                else cb.onError(6004, "no local file");
            }
        });
    }
}
