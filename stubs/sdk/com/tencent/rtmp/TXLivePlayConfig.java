// Stand-in for the LiteAV player's TXLivePlayConfig (no settings are used).
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
