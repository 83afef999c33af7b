/*
 * Checked exception for sync failures that carries an integer errorCode for callers to branch on.
 */
package app.sync2;

public final class SyncException extends Exception {

    public int errorCode;

    /**
     * Values meant for errorCode; the no-argument constructor leaves errorCode at 0, which none of
     * these constants use.
     */
    public static final int UNKNOW_SYNC_EXCEPTION = 1;
    public static final int FILE_NOT_FOUND = 2;
    public static final int DEVICE_INFO_NOT_FOUND = 3;
    public static final int NETWORK_PROBLEM = 4;
    public static final int INVALID_ENTITY_CONFLICT = 4;
    public static final int DEMO = 5;

    public SyncException() {
        super();
    }

    public SyncException(int errorCode, int code){
        this.errorCode = errorCode;
    }

    public SyncException(int errorCode){
        this.errorCode = errorCode;
    }
}
