/*
 * Narrows each int of a command table to a byte, keeping length and order.
 */
package util;

/**
 * Turns the int[] command tables of the printer drivers into the bytes that are sent.
 */
public final class ByteConverter {

    /**
     * Each int keeps its low eight bits, so 0xFF becomes (byte) -1.
     */
    public static byte[] toByteArray(int[] values) {
        // A null table throws NullPointerException here. An empty one gives an empty array.
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }
}
