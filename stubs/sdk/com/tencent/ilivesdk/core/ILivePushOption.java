// Stand-in for the iLive SDK's ILivePushOption (a plain holder; nothing is streamed).
package com.tencent.ilivesdk.core;

public class ILivePushOption {
    public enum Encode { HLS }

    public enum RecordFileType { RECORD_HLS_FLV_MP4 }

    private Encode encode;
    private RecordFileType recordFileType;

    public ILivePushOption encode(Encode encode) {
        this.encode = encode;
        return this;
    }

    public ILivePushOption setRecordFileType(RecordFileType type) {
        recordFileType = type;
        return this;
    }
}
