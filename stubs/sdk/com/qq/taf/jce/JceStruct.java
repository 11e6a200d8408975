// Stand-in for the JCE (TAF) JceStruct base class; com.qq.taf.jce.e only tests for it and calls hashCode().
package com.qq.taf.jce;

public abstract class JceStruct {
}
