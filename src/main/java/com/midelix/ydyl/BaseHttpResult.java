package com.midelix.ydyl;

/**
 * Envelope of every server reply: {"code":200,"msg":"ok","data":{...}}. code 200 (ErrorType.SUCCESS) is success.
 */
public class BaseHttpResult<T> {
    public int code;
    public String msg;
    /**
     * Typed by the caller; stays null when the reply has no data.
     */
    public T data;
}
