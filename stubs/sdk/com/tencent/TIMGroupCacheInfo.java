// Stand-in for the Tencent IM SDK's TIMGroupCacheInfo (only passed along; no groups here).
package com.tencent;

public class TIMGroupCacheInfo {
}
