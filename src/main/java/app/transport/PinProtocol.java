/*
 * Rebuilds messages from chunks that may be split anywhere: feed appends each chunk to the held
 * bytes, and drain repeatedly cuts off one complete message, passes it to the listener and keeps
 * the remainder. Message length is n_2.payloadLength plus a header size, plus 4 more bytes for
 * protected messages. Nothing is emitted until enough bytes have arrived.
 */
package app.transport;

import com.bugsnag.android.n_2;

import terminal.protocol.TlvException;

import java.util.Arrays;

/**
 * Buffers incoming bytes and passes every complete message to the listener.
 */
public final class PinProtocol implements FrameSink {

    public byte[] bytes;
    public final FrameListener listener;

    public PinProtocol(FrameListener listener) {
        this.listener = listener;
        reset();
    }

    /**
     * feed is synchronized, so chunks are merged one at a time, and listener callbacks run while
     * this instance's lock is held.
     */
    @Override
    public final synchronized void feed(byte[] data) {
        byte[][] parts = {this.bytes, data};
        int total = 0;
        for (int i = 0; i < 2; i++) {
            total += parts[i].length;
        }
        byte[] merged = new byte[total];
        int offset = 0;
        for (int i = 0; i < 2; i++) {
            byte[] part = parts[i];
            int length = part.length;
            for (int j = 0; j < length; j++) {
                merged[offset] = part[j];
                offset++;
            }
        }
        bytes = merged;
        drain();
    }

    public final void drain() {
        String rem = n_2.toHex(bytes);
        if (bytes.length == 0) return;

        int payloadLen;
        try {
            payloadLen = n_2.payloadLength(bytes);
        } catch (TlvException e) {
            e.getMessage();
            // A length that cannot be parsed counts as 0, so the bytes stay held until more data
            // arrives.
            payloadLen = 0;
        }

        if (payloadLen > 0) {
            // Header length depends on the high bit of the second byte
            int sizeAt = bytes.length < 2 ? -1 : ((bytes[1] & 128) == 128 ? 5 : 4);
            // For example, with the high bit clear and a 10-byte payload, the frame is 4 + 3 + 10
            // = 17 bytes, or 21 when n_2.isProtectedMessage is true.
            sizeAt += 3;
            // With fewer than 2 bytes held, sizeAt is -1 plus 3, so frameLen is 2 plus the payload
            // length.
            int frameLen = sizeAt + payloadLen;
            if (n_2.isProtectedMessage(bytes, true)) {
                frameLen += 4;
            }

            String.format("Message length parsed, expecting %s bytes", frameLen);
            if (frameLen > 0 && bytes.length >= frameLen) {
                byte[] frame = Arrays.copyOf(bytes, frameLen);
                bytes = Arrays.copyOfRange(bytes, frameLen, bytes.length);
                String.format("Message complete, sending: %s Remaining bytes: %s",
                        n_2.toHex(frame), n_2.toHex(bytes));
                listener.onFrame(frame);
                // The recursion handles several messages that arrive in one chunk; it stops when
                // the remainder is empty or incomplete.
                drain();
            }
        }
    }

    @Override
    public final void reset() {
        bytes = new byte[0];
    }
}
