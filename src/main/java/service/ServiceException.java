/*
 * Checked exception for service calls that carries an integer error code and the raw detail
 * message. Codes 1 to 3 are internal categories, while the HTTP constants are status codes that
 * can be passed as errorCode.
 */
package service;

import androidx.annotation.Nullable;

public final class ServiceException extends Exception {

    public static final int SERVER_RESPONSE_INVALID = 1;
    public static final int APPLICATION_EXCEPTION = 2;
    public static final int SERVER_UNREACHABLE = 3;

    public static final int HTTP_OK = 200;
    public static final int HTTP_NO_CONTENT = 204;
    public static final int HTTP_BAD_REQUEST = 400;
    public static final int HTTP_NOT_FOUND = 404;
    public static final int HTTP_BAD_METHOD = 405;
    public static final int HTTP_CONFLICT = 409;
    public static final int HTTP_GONE = 410;
    public static final int HTTP_UNAUTHORIZED = 401;
    public static final int HTTP_FORBIDDEN = 403;
    public static final int HTTP_INTERNAL_ERROR = 500;
    public static final int HTTP_SERVICE_UNAVAILABLE = 503;
    public static final int HTTP_GATEWAY_TIMEOUT = 504;
    public static final int HTTP_MULTIPLE_ID_DEVICE_ON_SAME_LICENSE = 423;

    public final int errorCode;
    public final String detail;


    public ServiceException(final int errorCode, @Nullable final String errorMessage) {
        // The message joins code and text with no separator: code 404 with Not found gives 404Not
        // found, and a null message gives just 404, while detail keeps the null.
        super(errorCode + "" + (errorMessage != null ? errorMessage : ""));
        this.errorCode = errorCode;
        this.detail = errorMessage;
    }

    // A failure from a lower layer (data access, serialization) is an application exception.
    public ServiceException(final Throwable cause) {
        super(cause);
        this.errorCode = APPLICATION_EXCEPTION;
        // detail copies the cause's message, or is null when cause is null.
        this.detail = cause != null ? cause.getMessage() : null;
    }

    public ServiceException(@Nullable final String errorMessage) {
        super(errorMessage);
        this.errorCode = APPLICATION_EXCEPTION;
        this.detail = errorMessage;
    }
}
