/*
 * Unchecked exception for frames and TLV data that fail to parse; the two-argument form keeps the
 * offending bytes in data for whoever catches it.
 */
package terminal.protocol;

public final class TlvException extends RuntimeException {

    public byte[] data;

    public TlvException(String message) {
        super(message);
    }

    public TlvException(String message, byte[] data) {
        super(message);
        this.data = data;
    }
}
