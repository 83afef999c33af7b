/*
 * A checked exception, so callers must catch or declare it; it is built from either a message or
 * an underlying cause.
 */
package dataaccess;

/**
 * Thrown by the data access layer when a read or a write on the local database fails; the
 * services above rethrow it as a ServiceException.
 */
public class DataAccessException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataAccessException(String message) {
        super(message);
    }

    public DataAccessException(Throwable cause) {
        super(cause);
    }
}
