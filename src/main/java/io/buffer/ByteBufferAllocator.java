package io.buffer;

import java.nio.ByteBuffer;

/**
 * Interface for {@link ByteBuffer} allocation/recycling
 */
public interface ByteBufferAllocator {
    /**
     * Allocates new {@link ByteBuffer} of required size.
     */
    ByteBuffer allocate(int size);

    /**
     * Recycles specified instance.
     * This method is required for implementations that
     * support pooling technique, otherwise - can be empty
     */
    void recycle(ByteBuffer instance);
}
