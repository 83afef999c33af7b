/*
 * Collects bytes one by one in a boxed list and copies them into a fresh array on build, so the
 * buffer can keep growing after a build.
 */
package protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Growing byte sequence a printer command is assembled in.
 */
public final class CommandBuffer {

    public final List<Byte> bytes = new ArrayList<>();

    public void append(byte[] data) {
        for (byte b : data) {
            bytes.add(b);
        }
    }

    public void appendByte(int value) {
        // Only the low 8 bits survive the cast: 0x1B2 is stored as 0xB2, which is -78 as a Java
        // byte.
        bytes.add((byte) value);
    }

    public byte[] build() {
        byte[] out = new byte[bytes.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = bytes.get(i);
        }
        return out;
    }
}
