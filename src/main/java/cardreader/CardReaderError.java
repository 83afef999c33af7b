package cardreader;

/**
 * Error descriptions for error codes returned by card reader.
 */
public enum CardReaderError implements ReaderError {
    /**
     * Generic error from reader
     */
    GENERAL_ERROR(3),
    /**
     * Every error except INVALID_DEVICE_INFO shares code 3, so the code alone cannot tell them
     * apart; compare the constant itself.
     */
    TRANSPORT_ERROR(3),
    /**
     * The transport is disconnected
     */
    TRANSPORT_DISCONNECTED(3),
    TRANSMISSION_ERROR(3),
    NOT_ALLOWED(3),
    INVALID_SEQUENCE_NUMBER_IN_PROTECTED_MODE(3),

    INVALID_DEVICE_INFO(10);

    public final int mErrorCode;

    CardReaderError(int errorCode) {
        mErrorCode = errorCode;
    }

    @Override
    public String toString() {
        return "CardReaderError{" +
                "Name = " + this.name() +
                " mErrorCode=" + mErrorCode +
                '}';
    }
}
