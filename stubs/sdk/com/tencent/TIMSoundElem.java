// Stand-in for the Tencent IM SDK's TIMSoundElem: the sound is the bytes or the local file it was given.
package com.tencent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TIMSoundElem extends TIMElem {
    private byte[] data;
    private String path;
    private long duration;

    public TIMSoundElem() {
        super(TIMElemType.Sound);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void getSound(final TIMValueCallBack<byte[]> cb) {
        byte[] bytes = data;
        if (bytes == null && path != null) {
            try (InputStream in = new FileInputStream(path)) {
                bytes = new byte[(int) new File(path).length()];
                int off = 0;
                for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0; ) off += n;
            } catch (IOException e) {
                bytes = null;
            }
        }
        final byte[] sound = bytes;
        TIMManager.main.post(new Runnable() {
            @Override
            public void run() {
                if (sound != null) cb.onSuccess(sound);
                else cb.onError(6004, "no sound data");
            }
        });
    }
}
