// Stand-in for the live SDK's ILVText: only its message kind is used.
package com.tencent.livesdk;

public class ILVText {
    public enum ILVTextType { eC2CMsg, eGroupMsg }
}
