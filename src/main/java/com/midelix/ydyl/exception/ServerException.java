package com.midelix.ydyl.exception;

/**
 * A reply whose code is not ErrorType.SUCCESS; the message is the server's msg.
 */
public class ServerException extends RuntimeException {
    public int code;

    public ServerException(int code, String message) {
        // The server's msg becomes getMessage(). The server's code is kept as it came.
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
