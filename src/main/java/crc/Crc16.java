/*
 * value carries the register across update calls, so input fed in chunks gives the same result as
 * one call.
 */
package crc;

/**
 * CRC-16/CCITT (polynomial 0x1021, start 0xFFFF) over the bytes fed to update.
 */
public final class Crc16 {

    public long value = 0xFFFF;

    public void update(byte[] data, int offset, int length) {
        int crc = (int) value;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            // Bits shifted above bit 15 never affect the lower ones, so one mask per byte is
            // enough.
            crc &= 0xFFFF;
        }
        value = crc;
    }
}
