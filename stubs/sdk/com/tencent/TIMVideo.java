// Stand-in for the Tencent IM SDK's TIMVideo: a video kept as a local file.
package com.tencent;

import java.io.File;
import java.util.UUID;

public class TIMVideo {
    private final String uuid = UUID.randomUUID().toString();
    private long duration;
    String path;

    public void setType(String type) {
    }

    public long getDuaration() {
        return duration;
    }

    public void setDuaration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return path == null ? 0 : new File(path).length();
    }

    public String getUuid() {
        return uuid;
    }

    /** Copies the local video to {@code path}. */
    public void getVideo(String path, TIMCallBack cb) {
        TIMElem.fetch(this.path, path, cb);
    }
}
