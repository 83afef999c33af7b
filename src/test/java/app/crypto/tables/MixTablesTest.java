/*
 * Checks MixTables.mix by building full CRC-32C values from it. The test supplies the all-ones
 * starting register and the final inversion that mix leaves out, and feeds the data eight bytes at
 * a time.
 */
package app.crypto.tables;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * mix(crc, word) is one CRC-32C (Castagnoli) step over the eight bytes of word, low byte first,
 * without the initial and final inversion. Checked against the CRC-32C examples of RFC 3720
 * (iSCSI), appendix B.4, which run over 32 bytes.
 */
public class MixTablesTest {

    private static long crc32c(byte[] data) {
        long crc = 0xffffffffL;
        // Steps by eight bytes, so the data length must be a multiple of eight; each 32-byte input
        // makes four mix calls.
        for (int i = 0; i < data.length; i += 8) {
            long word = 0;
            // Builds the word from the highest index down, so data[i] ends up in the low byte.
            for (int b = 7; b >= 0; b--) {
                // The & 0xff stops a negative byte from spreading sign bits over the word.
                word = (word << 8) | (data[i + b] & 0xff);
            }
            crc = MixTables.mix(crc, word);
        }
        // Inverts, then masks to 32 bits, because the long keeps the CRC in its low half.
        return ~crc & 0xffffffffL;
    }

    @Test
    public void matchesTheRfc3720Examples() {
        byte[] zeros = new byte[32];
        byte[] ones = new byte[32];
        byte[] ascending = new byte[32];
        byte[] descending = new byte[32];
        for (int i = 0; i < 32; i++) {
            ones[i] = (byte) 0xff;
            ascending[i] = (byte) i;
            descending[i] = (byte) (31 - i);
        }
        assertEquals(0x8a9136aaL, crc32c(zeros));
        assertEquals(0x62a8ab43L, crc32c(ones));
        assertEquals(0x46dd794eL, crc32c(ascending));
        assertEquals(0x113fdb5cL, crc32c(descending));
    }
}
