// Stand-in for the iLive SDK's ILiveRecordOption (a plain holder; nothing is recorded).
package com.tencent.ilivesdk.core;

import com.tencent.av.TIMAvManager;

public class ILiveRecordOption {
    private String fileName;
    private int classId;
    private TIMAvManager.RecordType recordType;

    public ILiveRecordOption fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ILiveRecordOption classId(int classId) {
        this.classId = classId;
        return this;
    }

    public ILiveRecordOption recordType(TIMAvManager.RecordType type) {
        recordType = type;
        return this;
    }
}
