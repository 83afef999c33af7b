/*
 * Packs an image of one bit per pixel, stored row by row with each row rounded up to whole bytes,
 * into a run-length stream split into horizontal bands. encode writes each band as the
 * RLE_COMMAND1 header, the width in pixels and the band height as low/high byte pairs, the
 * compressed rows and the RLE_COMMAND3 trailer. compress replaces runs of 0x00 or 0xFF with a
 * marker byte plus a count from getCodeCount and copies every other byte unchanged.
 */
package com.bixolon.printer.print;

import com.bixolon.printer.BixolonPrinter;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class RunLengthEncoding {

    private static int HEIGHT_OFFSET = 600;

    private static int CAPACITY = 172032;

    private static byte[] RLE_COMMAND1 = { 0x08, 'C','R', 0, 0, 0, 0, 0 };
    private static byte[] RLE_COMMAND3 = { 0x08, 'C','R', (byte)0xFF, 0 };

    private static final String TAG = "RunLengthEncoding";

    /**
     * Run-length compression
     * @param image source data
     * @param buffer destination buffer
     * @param dataLength source data length
     * @param dataOffset source data offset
     * @param maxLen end index (exclusive) up to which runs may be counted
     * @return length of data processed
     */
    private static int compress(byte[] image, ByteBuffer buffer, int dataLength, int dataOffset, int maxLen) {

        byte first = 0;
        int i = 0;

        // A run advances i by its full count (count-1 here plus the shared i++), so 00 00 00 7A FF
        // becomes 00 03 7A FF 01. Since maxLen is the band's end index, runs never cross into the
        // next band and the returned i equals dataLength.
        while (i < dataLength) {
            first = image[dataOffset + i];
            if (first == 0) {
                int count = getCodeCount(image, (byte) 0x00, (dataOffset + i), maxLen);
                buffer.put((byte) 0x00);
                buffer.put((byte) count);
                i+=(count-1);
            } else if ((first & 0xFF) == 0xFF) {
                int count = getCodeCount(image, (byte) 0xFF, (dataOffset + i), maxLen);
                buffer.put((byte) 0xFF);
                buffer.put((byte) count);
                i+=(count-1);
            } else {
                buffer.put(first);
            }
            i++;
        }

        return i;
    }

    public static byte[] encode(byte[] image, int imgWidth, int imgHeight) {

        boolean first = true;

        // In the worst case every source byte becomes two bytes (a lone 0x00 turns into 00 01),
        // and each band adds 17 bytes: 8 for RLE_COMMAND1, 4 for width and height, 5 for
        // RLE_COMMAND3, with at most imgHeight/300 + 2 bands.
        ByteBuffer buffer = ByteBuffer.allocate(Math.max(CAPACITY,
                2 * ((imgWidth + 7) / 8) * imgHeight + 17 * (imgHeight / 300 + 2)));

        // Rows round up to whole bytes: a 100-pixel width gives widthByte 13 and a width field of
        // 104 (low 104, high 0).
        int remainder = (imgWidth % 8 != 0) ? 1 : 0;
        int widthByte = (imgWidth / 8) + remainder;
        int height = HEIGHT_OFFSET;

        int dataOffset = 0;
        int maxLen = 0;

        byte[] rleData;

        while (imgHeight > 0) {
            // The first band is 600 rows and later ones 300, so 1000 rows give bands of 600, 300
            // and 100, while exactly 600 rows go straight to the final branch as one band.
            if (imgHeight > height) {
                buffer.put(RLE_COMMAND1);
                int lowWidth = (widthByte * 8) % 256;
                int highWidth = (widthByte * 8) / 256;
                buffer.put((byte) lowWidth);
                buffer.put((byte) highWidth);
                int lowHeight = height % 256;
                int highHeight = height / 256;
                buffer.put((byte) lowHeight);
                buffer.put((byte) highHeight);
                int dataLength = widthByte * height;
                // maxLen and dataOffset both grow by each band's byte count, so maxLen always
                // marks the end of the current band.
                maxLen += dataLength;

                if (BixolonPrinter.D) {
                    int start = buffer.position();
                }

                int len = compress(image, buffer, dataLength, dataOffset, maxLen);
                dataOffset += len;

                buffer.put(RLE_COMMAND3);
                imgHeight = imgHeight - height;

                if (first) {
                    first = false;
                    height = 300;
                }

            } else {
                buffer.put(RLE_COMMAND1);
                int lowWidth = (widthByte * 8) % 256;
                int highWidth = (widthByte * 8) / 256;
                buffer.put((byte) lowWidth);
                buffer.put((byte) highWidth);
                int lowHeight = imgHeight % 256;
                int highHeight = imgHeight / 256;
                buffer.put((byte) lowHeight);
                buffer.put((byte) highHeight);
                int dataLength = imgHeight * widthByte;
                maxLen += dataLength;
                int len = compress(image, buffer, dataLength, dataOffset, maxLen);
                dataOffset += len;
                buffer.put(RLE_COMMAND3);
                imgHeight = 0;
            }
        }

        int resultLen = buffer.position();
        rleData = buffer.array();

        // Keeps only the written part of the backing array; a height of 0 or less returns an empty
        // array.
        byte[] resultData = Arrays.copyOfRange(rleData, 0, resultLen);
        if (BixolonPrinter.D) {
            int size = resultData.length;
        }

        return resultData;
    }

    /**
     * Counts equal bytes from offset up to length (exclusive) and stops at 255 so the count fits
     * its one-byte field; callers pass an offset whose byte already matches, so the result is at
     * least 1.
     */
    private static int getCodeCount(byte[] data, byte code, int offset, int length) {
        int count = 0;
        while (offset < length) {
            if (code == data[offset]) {
                count++;
                if (count == 0xff) {
                    break;
                }
            } else {
                return count;
            }
            offset++;
        }
        return count;
    }
}
