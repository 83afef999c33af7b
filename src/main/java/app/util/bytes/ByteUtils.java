/*
 * Byte helpers: a shared zero-length ByteBuffer and big-endian writers that put short and long
 * values into byte arrays.
 */
package app.util.bytes;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class ByteUtils {
    /**
     * Capacity 0, so any put throws BufferOverflowException.
     */
    public static final ByteBuffer EMPTY_BUFFER;

    static {
        ByteBuffer buffer = ByteBuffer.allocate(0);
        Intrinsics.checkNotNullExpressionValue(buffer, "allocate(0)");
        EMPTY_BUFFER = buffer;
    }

    /** Writes the value big-endian into bytes 11 and 12. */
    public static final void writeShort(byte[] $this$writeShort, short value) {
        for (int i = 0; i < 2; i++) {
            // i = 0 shifts by 8 for the high byte, i = 1 by 0 for the low byte; 0x1234 writes 0x12
            // at index 11 and 0x34 at 12.
            $this$writeShort[i + 11] = (byte) (value >>> ((1 - i) * 8));
        }
    }

    /** Writes the value big-endian into eight bytes starting at offset. */
    public static final void writeLong(long value, byte[] buffer, int offset) {
        for (int i = 0; i < 8; i++) {
            // The shift falls from 56 to 0, so buffer[offset] gets the most significant byte;
            // offset + 8 must not exceed buffer.length.
            buffer[i + offset] = (byte) (value >>> ((7 - i) * 8));
        }
    }
}
