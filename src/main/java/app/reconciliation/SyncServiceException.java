/*
 * Checked exception that keeps its message in its own public field, with int constants 1 through 8
 * for named error kinds.
 */
package app.reconciliation;

public final class SyncServiceException extends Exception {
    public static final int APPLICATION_EXCEPTION = 1;
    public static final int DISK_FULL_EXCEPTION = 2;
    public static final int NOT_FOUND_EXCEPTION = 3;
    public static final int ALREADY_EXISTS_EXCEPTION = 4;
    public static final int CANT_DELETE_CURRENT_USER = 5;
    public static final int CANT_CHANGE_PERMISSION_CURRENT_USER = 6;
    public static final int CANT_CHANGE_ACTIVE_CURRENT_USER = 7;
    public static final int WORKSTATION_BINDING_ERROR = 8;
    /**
     * Kept apart from Throwable's detail message, since no constructor passes it to super.
     * getMessage() therefore returns null for the message-only form and the cause's toString() for
     * the form with a cause.
     */
    public String message;

    public SyncServiceException(String message) {
        this.message = message;
    }

    public SyncServiceException() {
    }

    public SyncServiceException(String message, Exception e) {
        super(e);
        this.message = message;
    }
}
