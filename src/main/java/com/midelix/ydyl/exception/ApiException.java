package com.midelix.ydyl.exception;

/**
 * The error every subscriber receives: an ErrorType category or the server's own code, and a message
 * (set by ExceptionEngine for server errors, null otherwise).
 */
public class ApiException extends Exception {
    public int code;
    public String msg;

    /**
     * The throwable becomes the cause, so getMessage returns the cause's toString. msg must be set
     * separately.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", msg=" + msg + "}";
    }
}
