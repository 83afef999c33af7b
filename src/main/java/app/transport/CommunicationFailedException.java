/*
 * A checked exception that carries only a message; HeaderObserver throws it once its retry counter
 * passes MAX_ATTEMPTS.
 */
package app.transport;

/**
 * The exchange with the reader can't go on: the retries of a command or of its answer are used up.
 */
public final class CommunicationFailedException extends Exception {

    public CommunicationFailedException(String message) {
        super(message);
    }
}
