/*
 * Computes how many bytes a BER length field takes: one below 128, else one leading byte plus the
 * minimal big-endian byte count.
 */
package app.tlv;

import androidx.fragment.app.l_2;

public final class TlvLength {

    public static int encodedLengthSize(int i) {
        if (i < 128) {
            return 1;
        }
        int remaining = i;
        int byteCount = 0;
        // Example: 300 shifts to 1, then 0, so byteCount is 2 and the result is 3.
        while (remaining != 0) {
            remaining >>= 8;
            byteCount++;
        }
        if (byteCount <= 15) {
            return byteCount + 1;
        }
        throw new IllegalArgumentException(l_2.concat("len ", i, "to big for BER TLV!"));
    }
}
