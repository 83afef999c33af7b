// Stand-in for the card-reader SDK's JsonRpcException (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.jsonRpcUtilities;

public class JsonRpcException extends RuntimeException {
    private int errorCode;
    private boolean ioException;

    public JsonRpcException(String message) {
        super(message);
    }

    public JsonRpcException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isIOException() {
        return ioException;
    }

    public void setIOException(boolean ioException) {
        this.ioException = ioException;
    }
}
