/*
 * Builds the byte frames sent to the payment terminal: appendChecksum closes a frame and adds its
 * check byte, and buildAmountFrame lays out the fixed-size amount request.
 */
package payment.ingenico;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;

import org.apache.commons.lang3.StringUtils;

public final class IngenicoFrames {

    // Appends ETX followed by an XOR checksum over the whole buffer
    public static void appendChecksum(ByteBuffer buffer) {
        buffer.put((byte) 0x3);
        byte[] data = buffer.array();
        byte checksum = (byte) 0x7F;
        // Unwritten bytes of the fresh buffers passed here are zero and leave the XOR unchanged;
        // two bytes of room are needed.
        for (byte dataByte : data) {
            checksum ^= dataByte;
        }
        buffer.put(checksum);
    }

    public static byte[] buildAmountFrame(BigDecimal amount) {
        ByteBuffer buffer = ByteBuffer.allocate(170);
        buffer.put((byte) 0x2);
        buffer.put("000000000P0000000000000".getBytes());
        // 12.345 becomes 1235 after HALF_UP, padded to 00001235. 1+23+8+128+8 bytes plus the two
        // appended fill all 170, so the amount must fit 8 digits.
        String rawAmount = amount.multiply(new BigDecimal("100"))
                .setScale(0, RoundingMode.HALF_UP)
                .toString();
        String paddedAmount = StringUtils.leftPad(rawAmount, 8, "0");
        buffer.put(paddedAmount.getBytes());
        buffer.put(StringUtils.repeat(" ", 128).getBytes());
        buffer.put("00000000".getBytes());
        appendChecksum(buffer);
        return buffer.array();
    }

}
