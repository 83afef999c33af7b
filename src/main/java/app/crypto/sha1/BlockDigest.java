/*
 * Collects bytes through update and hands each full block to the subclass. On digest() it lets the
 * subclass pad and write out the hash, then rewinds the counters and state for the next message.
 */
package app.crypto.sha1;

/**
 * Merkle-Damgard digest engine: input is buffered into blocks of getBlockSize() bytes, each full
 * block goes to processBlock, and finish() pads the last one (a 0x80 byte, zeros, then the message
 * length in bits over lengthBytes bytes, little- or big-endian) before the subclass writes its
 * state out in writeDigest. A subclass allocates its state in reset() and sets its initial
 * values in initState().
 */
public abstract class BlockDigest<T extends BlockDigest<T>> {

    private final boolean littleEndian;
    private final int lengthBytes;
    private final byte[] buffer;
    private int bufferLength;
    /**
     * Counts the full blocks already processed; blockCount times the block size plus bufferLength
     * gives the byte length used in the padding.
     */
    private long blockCount;

    protected BlockDigest(boolean littleEndian, int lengthBytes) {
        this.littleEndian = littleEndian;
        this.lengthBytes = lengthBytes;
        // getBlockSize and reset run from this constructor before the subclass's field
        // initialisers, so they must not rely on those fields, and an initialiser would overwrite
        // what reset assigned.
        this.buffer = new byte[getBlockSize()];
        reset();
    }

    public abstract int getDigestLength();

    public abstract int getBlockSize();

    /** Allocates the state and sets its initial values. */
    public abstract void reset();

    /** Sets the initial values of the state. */
    public abstract void initState();

    public abstract void processBlock(byte[] data);

    /** Pads the last block (through finish()) and writes the digest into output. */
    public abstract void writeDigest(byte[] output);

    public void update(byte input) {
        buffer[bufferLength++] = input;
        if (bufferLength == buffer.length) {
            processBlock(buffer);
            blockCount++;
            bufferLength = 0;
        }
    }

    public void update(byte[] input, int offset, int length) {
        for (int i = 0; i < length; i++) {
            update(input[offset + i]);
        }
    }

    public void update(byte[] input) {
        update(input, 0, input.length);
    }

    /** The digest of everything given since the last digest; the engine then starts over. */
    public byte[] digest() {
        byte[] output = new byte[getDigestLength()];
        writeDigest(output);
        bufferLength = 0;
        blockCount = 0;
        initState();
        return output;
    }

    /** Pads the buffered input with the message length and processes the last block(s). */
    protected void finish() {
        // The length is taken before any padding byte, because those update calls also advance the
        // counters; 3 buffered bytes give 24 bits.
        long bitLength = (blockCount * buffer.length + bufferLength) << 3;
        update((byte) 0x80);
        // With 64-byte blocks and 8 length bytes, 60 buffered bytes plus 0x80 make 61, so the
        // zeros run past 64, that block is processed, and they stop at 56.
        while (bufferLength != buffer.length - lengthBytes) {
            update((byte) 0);
        }
        for (int i = 0; i < lengthBytes; i++) {
            int shift = 8 * (littleEndian ? i : lengthBytes - 1 - i);
            // Java uses only the low six bits of a long shift count, so bytes beyond the eighth
            // are written as zero instead of repeating the low bytes.
            update(shift < 64 ? (byte) (bitLength >>> shift) : (byte) 0);
        }
    }
}
