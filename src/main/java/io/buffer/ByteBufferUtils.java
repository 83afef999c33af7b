/*
 * Static buffer helpers: a shared zero-capacity big-endian buffer and a copy between two
 * ByteBuffers using absolute indices, ignoring their current positions.
 */
package io.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Buffer management utilities
 */
public final class ByteBufferUtils {
    public static final Companion Companion = new Companion();
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN);

    /**
     * Copies bytes from the position source[startIndex] to the position destination[destinationIndex]
     * of the length bytes.
     */
    public static final void copyBytes(ByteBuffer buffer,
        ByteBuffer destination, int startIndex, int length, int destinationIndex) {
        // The direct array copy needs writable backing arrays on both sides; adding arrayOffset
        // keeps sliced or offset buffers correct.
        if (buffer.hasArray() && destination.hasArray() && !buffer.isReadOnly() && !destination.isReadOnly()) {
            System.arraycopy(buffer.array(), buffer.arrayOffset() + startIndex,
                destination.array(), destination.arrayOffset() + destinationIndex, length);
        } else {
            // Other buffers are copied through duplicates, so neither caller's position or limit
            // moves; with startIndex 4 and length 3, source bytes 4 to 6 are copied.
            ByteBuffer src = buffer.duplicate();
            ((Buffer) src).position(startIndex);
            ((Buffer) src).limit(startIndex + length);
            ByteBuffer dst = destination.duplicate();
            ((Buffer) dst).position(destinationIndex);
            dst.put(src);
        }
    }

    public static final class Companion {}
}
