package storage;

/**
 * A failure of the local storage while a sync is applied or collected; code is the sync error code
 * that it is reported with.
 */
public class StorageException extends Exception {

    public static final int STORAGE_ERROR = 1;

    public final int code;

    public StorageException(String message) {
        super(message);
        this.code = STORAGE_ERROR;
    }

    public StorageException(Throwable cause) {
        super(cause);
        this.code = STORAGE_ERROR;
    }
}
