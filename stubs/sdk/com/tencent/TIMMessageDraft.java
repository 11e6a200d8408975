// Stand-in for the Tencent IM SDK's TIMMessageDraft.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessageDraft {
    private final List<TIMElem> elems = new ArrayList<>();
    private final long timestamp = System.currentTimeMillis() / 1000;

    public List<TIMElem> getElems() {
        return elems;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
