/*
 * Integer result codes kept as interface constants. ExceptionEngine gives wrapped failures the
 * 1000-range categories HTTP_ERROR, PARSE_ERROR, NETWORK_ERROR and UNKONW.
 */
package com.midelix.ydyl.exception;

public interface ErrorType {
    int SUCCESS = 200;
    /*invalid*/
    int INVALID = 302;
    int UNUSUAL = 301;
    int exiped = 211;
    /**
     * 未知错误
     */
    int UNKONW = 1000;

    /**
     * 解析错误
     */
    int PARSE_ERROR = 1001;

    /**
     * 网络错误
     */
    int NETWORK_ERROR = 1002;

    /**
     * 协议出错
     */
    int HTTP_ERROR = 1003;

    /**
     * 空数据
     */
    int EMPTY_BEAN = 1004;
    /**
     * 系统维护
     */
    int MAINTENANCE = 1024;
}
