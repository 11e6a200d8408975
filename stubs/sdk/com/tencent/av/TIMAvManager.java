// Stand-in for the AV SDK's TIMAvManager: only its record type is used.
package com.tencent.av;

public class TIMAvManager {
    public enum RecordType { VIDEO }
}
