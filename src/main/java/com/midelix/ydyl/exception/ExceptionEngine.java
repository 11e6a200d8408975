/*
 * Turns any Throwable from a request into an ApiException with a category code. A ServerException
 * becomes HTTP_ERROR, a JSON or parse failure PARSE_ERROR, a connection or timeout failure
 * NETWORK_ERROR, and anything else UNKONW. The order of the instanceof checks decides the
 * category. Only the ServerException branch overwrites the message and code after construction.
 */
package com.midelix.ydyl.exception;

import android.net.ParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ExceptionEngine {

    /**
     * 对应HTTP的状码
     */
    private static final int UNAUTHORIZED = 401;
    public static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int FAIL = 1;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof ServerException) {
            // The HTTP_ERROR passed here is replaced two lines down by the server's own code, so
            // callers see, for example, 408 rather than 1003.
            ex = new ApiException(e, ErrorType.HTTP_ERROR);
            ex.msg = ((ServerException) e).getMessage();
            ex.code = ((ServerException) e).getCode();
            switch (((ServerException) e).code) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                    break;
                // Only status 408 gets a replacement message. Every other status keeps the
                // server's message unchanged.
                case REQUEST_TIMEOUT:
                    ex.msg = "请求超时";
                    break;
                case GATEWAY_TIMEOUT:

                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    if (((ServerException) e).code == FAIL) {

                    }
                    break;
            }
        } else if (e instanceof JSONException
                || e instanceof ParseException) {
            // The ParseException tested here is android.net.ParseException, as imported. A
            // java.text.ParseException therefore falls through to UNKONW.
            ex = new ApiException(e, ErrorType.PARSE_ERROR);
        } else if (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof org.apache.http.conn.ConnectTimeoutException) {
            ex = new ApiException(e, ErrorType.NETWORK_ERROR);
        } else {
            ex = new ApiException(e, ErrorType.UNKONW);
        }
        return ex;
    }


}
