/*
 * Each method applies one event to the current state and returns the next state; an event that
 * doesn't fit the state returns it unchanged. The retry count is one static field shared by all
 * constants. enter resets it on every transition, and timeout resets it too, so it counts only the
 * retransmissions since the last change. resend rearms the retry timer of the connection that
 * CardReaderConnection.getInstance returns and sends again, while askAgain calls its sendPing.
 */
package app.transport;

/**
 * States of one exchange with the reader: a command goes out (SENDING) and waits for the reader's
 * acknowledgement, then for its answer (WAITING), then the connection is IDLE again. NOT_READY
 * holds until the transport is ready, STOPPED once it has given up. Lost acknowledgements and
 * answers are asked for again up to MAX_ATTEMPTS times, then the exchange fails.
 */
public enum HeaderObserver {
    NOT_READY,
    IDLE,
    SENDING,
    WAITING,
    STOPPED;

    public static final int MAX_ATTEMPTS = 3;

    /** Retransmissions made for the current command or answer. */
    static int attempts;

    public void enter() {
        // enter ignores which constant it is called on: it only clears the shared counter.
        attempts = 0;
    }

    /** A command is sent. */
    public HeaderObserver next() {
        if (this == IDLE) {
            SENDING.enter();
            return SENDING;
        }
        return this;
    }

    /** The reader acknowledged the command; its answer is awaited. */
    public HeaderObserver acknowledge() {
        if (this == SENDING) {
            WAITING.enter();
            return WAITING;
        }
        return this;
    }

    /** The answer arrived. */
    public HeaderObserver processResponse() {
        // An answer is accepted in SENDING too, so a reply whose acknowledgement was never seen
        // still ends the exchange.
        if (this == SENDING || this == WAITING) {
            IDLE.enter();
            return IDLE;
        }
        return this;
    }

    /** No acknowledgement in time: the command is sent again. */
    public HeaderObserver retry() throws CommunicationFailedException {
        if (this == SENDING) {
            resend("No acknowledgement from the reader");
        }
        return this;
    }

    /** The reader refused the last frame (NACK): it is sent again. */
    public HeaderObserver retransmit() throws CommunicationFailedException {
        if (this == SENDING || this == WAITING) {
            resend("Frame refused by the reader");
        }
        return this;
    }

    /** No answer in time after the acknowledgement: the reader is asked to send it again. */
    public HeaderObserver ready() throws CommunicationFailedException {
        if (this == WAITING) {
            askAgain("No answer from the reader");
        }
        return this;
    }

    /** An unreadable or out-of-sequence frame came in: the awaited frame is asked for again. */
    public HeaderObserver advance() throws CommunicationFailedException {
        if (this == SENDING) {
            resend("Invalid acknowledgement from the reader");
        } else if (this == WAITING) {
            askAgain("Invalid answer from the reader");
        }
        return this;
    }

    /** The transport did not get ready in time, or an exchange timed out. */
    public HeaderObserver timeout() {
        // Only NOT_READY and STOPPED end in STOPPED; any other state falls back to IDLE with the
        // counter cleared.
        if (this == NOT_READY || this == STOPPED) {
            return STOPPED;
        }
        IDLE.enter();
        return IDLE;
    }

    private static void resend(String failure) throws CommunicationFailedException {
        CardReaderConnection connection = CardReaderConnection.getInstance();
        // The counter grows before the check, so three retransmissions go out and the fourth
        // request throws, leaving the retry timer as it was.
        if (++attempts > MAX_ATTEMPTS) {
            throw new CommunicationFailedException(failure);
        }
        connection.handler.removeCallbacks(connection.retryTask);
        // The wait grows with the frame, 2500 ms plus 50 ms a byte, so a 10-byte payload waits
        // 3000 ms; any earlier posting of retryTask is removed first, so only one stays pending.
        connection.handler.postDelayed(connection.retryTask, (long) ((connection.lastPayload.length * 50) + 2500));
        new PendingSendTask(connection).run();
    }

    private static void askAgain(String failure) throws CommunicationFailedException {
        CardReaderConnection connection = CardReaderConnection.getInstance();
        if (++attempts > MAX_ATTEMPTS) {
            throw new CommunicationFailedException(failure);
        }
        connection.sendPing();
    }
}
