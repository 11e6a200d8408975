// Stand-in for the Tencent IM SDK's TIMSnapshot: a video thumbnail kept as a local file.
package com.tencent;

import java.util.UUID;

public class TIMSnapshot {
    private final String uuid = UUID.randomUUID().toString();
    String path;

    public void setType(String type) {
    }

    public void setWidth(long width) {
    }

    public void setHeight(long height) {
    }

    public String getUuid() {
        return uuid;
    }

    /** Copies the local thumbnail to {@code path}. */
    public void getImage(String path, TIMCallBack cb) {
        TIMElem.fetch(this.path, path, cb);
    }
}
