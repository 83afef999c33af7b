/*
 * Splits a byte stream into frames, each ending at the second of two consecutive 14 bytes and
 * including both of them. The listener and buffer fields must be set before feed is called.
 */
package app.transport;

import java.io.ByteArrayOutputStream;

/**
 * Accumulates bytes and emits complete frames delimited by 0x0E 0x0E
 * (paired delimiter bytes).
 */
public final class FrameWriter implements FrameSink {
    /**
     * This field is static, so the half-seen delimiter state is shared by every instance and
     * survives across feed calls and reset.
     */
    public static boolean sawDelimiter;
    public FrameListener listener;
    public ByteArrayOutputStream buffer;

    @Override
    public final void feed(byte[] data) {
        int i = 0;
        while (i < data.length) {
            this.buffer.write(data[i]);
            if (data[i] == 14) {
                if (sawDelimiter) {
                    sawDelimiter = false;
                    byte[] frame = this.buffer.toByteArray();
                    this.buffer.reset();
                    this.listener.onFrame(frame);
                } else {
                    sawDelimiter = true;
                }
            } else {
                sawDelimiter = false;
            }
            ++i;
        }
    }

    @Override
    public final void reset() {
        if (this.buffer != null) {
            this.buffer.reset();
        }
    }
}
