/*
 * Converts ints and longs to and from bytes in big- and little-endian order at an offset of a byte
 * array or a ByteInput. The array methods check no bounds, so an offset fewer than four (or eight)
 * bytes from the end throws ArrayIndexOutOfBoundsException. The overloads take their parameters in
 * different orders, so calls must be matched carefully.
 */
package androidx.activity;

import bytes.ByteInput;

/**
 * Code the shrinker moved out of its callers (outlining): reading and writing the words of a
 * digest in either byte order.
 */
public final class m_2 {

    private m_2() {
    }

    /** The little-endian int at the offset of the input. */
    public static int readIntLittleEndian(ByteInput input, int offset) {
        // Masking each byte with 0xff stops a negative byte from sign-extending over the higher
        // bits; example: bytes 01 02 03 04 give 0x04030201.
        return (input.get(offset) & 0xff) | (input.get(offset + 1) & 0xff) << 8
                | (input.get(offset + 2) & 0xff) << 16 | (input.get(offset + 3) & 0xff) << 24;
    }

    /** Writes the int big-endian at the offset. */
    public static void writeIntBigEndian(int value, int offset, byte[] output) {
        // The unsigned shift and the byte cast keep only the wanted eight bits; example:
        // 0x01020304 is written as 01 02 03 04.
        output[offset] = (byte) (value >>> 24);
        output[offset + 1] = (byte) (value >>> 16);
        output[offset + 2] = (byte) (value >>> 8);
        output[offset + 3] = (byte) value;
    }

    /** Writes the long big-endian at the offset. */
    public static void writeLongBigEndian(long value, byte[] output, int offset) {
        for (int i = 0; i < 8; i++) {
            // At i 0 the shift is 56, taking the top eight bits, so the most significant byte
            // comes first.
            output[offset + i] = (byte) (value >>> (56 - 8 * i));
        }
    }

    /** Writes the int little-endian at the offset. */
    public static void writeIntLittleEndian(int value, int offset, byte[] output) {
        // Example: 0x01020304 is written as 04 03 02 01.
        output[offset] = (byte) value;
        output[offset + 1] = (byte) (value >>> 8);
        output[offset + 2] = (byte) (value >>> 16);
        output[offset + 3] = (byte) (value >>> 24);
    }

    /** The big-endian int at the offset. */
    public static int readIntBigEndian(int offset, byte[] data) {
        // Example: bytes 01 02 03 04 give 0x01020304.
        return (data[offset] & 0xff) << 24 | (data[offset + 1] & 0xff) << 16
                | (data[offset + 2] & 0xff) << 8 | (data[offset + 3] & 0xff);
    }

    /** The little-endian int at the offset. */
    public static int readIntLittleEndian(int offset, byte[] data) {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8
                | (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24;
    }
}
