package io.buffer;

import java.nio.ByteBuffer;

/**
 * Allocates heap buffers on each request. The shared INSTANCE keeps no state.
 */
public final class DefaultByteBufferAllocator implements ByteBufferAllocator {
    public static final DefaultByteBufferAllocator INSTANCE = new DefaultByteBufferAllocator();

    /**
     * Allocates new {@link ByteBuffer} of required size.
     */
    @Override
    public final ByteBuffer allocate(int size) {
        // The JDK allocator zero-fills the buffer and gives it big-endian order.
        return ByteBuffer.allocate(size);
    }

    /**
     * Recycles specified instance.
     * This method is required for implementations that
     * support pooling technique, otherwise - can be empty
     */
    @Override
    public final void recycle(ByteBuffer instance) {
    }
}
