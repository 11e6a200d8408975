// Stand-in for the Tencent IM SDK's TIMElemType.
package com.tencent;

public enum TIMElemType {
    Text, Face, Custom, Sound, Image, Video, Location, GroupSystem
}
