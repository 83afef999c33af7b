/*
 * Decodes a MaxiCode symbol from an image that holds only the symbol, and only when the
 * PURE_BARCODE hint is present. The bounding box of all set pixels is taken as the symbol, a
 * 30-by-33 grid of modules is sampled inside it, and Layout.ROWS maps each sampled module to one
 * bit of 144 six-bit codewords. The shared Decoder corrects the codewords in place, and the low
 * four bits of the first codeword then select the mode. The mode decides the error-correction
 * split, the data length and how the text is built. The Result carries the text, the data
 * codewords, no points and the mode as its error-correction level.
 */
package barcode.maxicode;

import barcode.BarcodeFormat;
import barcode.DecodeException;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import bitmap.PagedResult;

import decoding.Decoder;
import decoding.Layout;
import decoding.Utils;

import matrix.BitMatrix;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeReader implements Reader {

    /**
     * Shared empty array, since the symbol is located by its bounding box and no points are
     * reported.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One Decoder is kept per reader and reused by every decode call on it.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(PagedResult image) throws NotFoundException, FormatException, DecodeException {
        // With null hints the other overload always throws DecodeException, so this form never
        // decodes.
        return decode(image, null);
    }

    @Override
    public Result decode(PagedResult image, Map<DecodeHintType, ?> hints) throws
            NotFoundException, FormatException, DecodeException {
        // Only the presence of the PURE_BARCODE key is checked, not its value.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw DecodeException.INSTANCE;
        }
        BitMatrix matrix = image.getMatrix();
        // left and top start past the far edge and right and bottom start at -1, so any set bit
        // narrows them, and an all-blank image leaves the box negative.
        int left = matrix.width;
        int right = -1;
        int height = matrix.height;
        int top = height;
        int bottom = -1;
        // Find the bounding box of all set bits
        for (int y = 0; y < height; y++) {
            // Walks the packed row one 32-bit word at a time; zero words are skipped without
            // looking at their bits.
            int wordIndex = 0;
            while (true) {
                int rowSize = matrix.rowSize;
                if (wordIndex >= rowSize) {
                    break;
                }
                int wordBits = matrix.bits[(rowSize * y) + wordIndex];
                if (wordBits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    int wordX = wordIndex * 32;
                    // A word that starts at or right of the current left edge cannot lower it, so
                    // its bits are not scanned.
                    if (wordX < left) {
                        int bit = 0;
                        // Finds the lowest set bit by shifting it up to bit 31: for wordBits 8 the
                        // shift gives zero for bits 0 to 2 and nonzero at bit 3. The loop ends
                        // because the word is nonzero.
                        while ((wordBits << (31 - bit)) == 0) {
                            bit++;
                        }
                        int candidateLeft = wordX + bit;
                        if (candidateLeft < left) {
                            left = candidateLeft;
                        }
                    }
                    int wordEnd = wordX + 31;
                    if (wordEnd > right) {
                        int bit = 31;
                        // Finds the highest set bit by shifting down from 31; for wordBits 8 the
                        // result first becomes nonzero at bit 3.
                        while ((wordBits >>> bit) == 0) {
                            bit--;
                        }
                        int candidateRight = wordX + bit;
                        if (candidateRight > right) {
                            right = candidateRight;
                        }
                    }
                }
                wordIndex++;
            }
        }
        // These are distances between the outermost set pixels, so a single set pixel gives 0 and
        // 0, while an empty image gives negative values and is rejected.
        int boxWidth = right - left;
        int boxHeight = bottom - top;
        int[] rectangle = (boxWidth < 0 || boxHeight < 0) ? null : new int[]{left, top, boxWidth, boxHeight};
        if (rectangle == null) {
            throw DecodeException.INSTANCE;
        }
        int rectLeft = rectangle[0];
        int rectTop = rectangle[1];
        int rectWidth = rectangle[2];
        int rectHeight = rectangle[3];
        // Sample the 30x33 module grid; odd rows are shifted by half a module
        int[] grid = new int[33];
        for (int row = 0; row < 33; row++) {
            // Samples row centres: with rectHeight 330, row 0 reads (165 + 0) / 33 = 5 and row 1
            // reads (165 + 330) / 33 = 15 below rectTop.
            int sampleY = ((rectHeight / 2) + (row * rectHeight)) / 33 + rectTop;
            for (int column = 0; column < 30; column++) {
                int offsetX = (rectWidth / 2) + (column * rectWidth);
                // Odd rows add half the box width before dividing by 30, shifting them half a
                // module: with rectWidth 300, column 0 samples x 5 on even rows and (150 + 150) /
                // 30 = 10 on odd rows.
                if (matrix.get((((row & 1) * rectWidth / 2) + offsetX) / 30 + rectLeft, sampleY)) {
                    // column / 32 is always 0 because column stays under 30, so each row's modules
                    // sit in bits 0 to 29 of grid[row].
                    int gridIndex = column / 32 + row;
                    grid[gridIndex] = grid[gridIndex] | (1 << (column & 31));
                }
            }
        }
        byte[] codewords = new byte[144];
        for (int row = 0; row < 33; row++) {
            int[] bitNumbers = Layout.ROWS[row];
            for (int column = 0; column < 30; column++) {
                int bitNumber = bitNumbers[column];
                // Negative entries in Layout.ROWS mark modules that carry no codeword bit.
                if (bitNumber >= 0 && ((grid[column / 32 + row] >>> (column & 31)) & 1) != 0) {
                    // Each codeword takes six bits, with bit number 0 as its high bit: bit number
                    // 13 lands in codeword 2 with mask 1 << (5 - 1) = 16.
                    int byteIndex = bitNumber / 6;
                    codewords[byteIndex] = (byte) ((1 << (5 - (bitNumber % 6))) | codewords[byteIndex]);
                }
            }
        }
        Decoder decoder = this.decoder;
        // This correction runs before the mode is read, so the mode comes from corrected data.
        decoder.correctErrors(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 0xf;
        byte[] data;
        // Modes 2, 3 and 4 share one split and 94 data codewords, mode 5 uses another and 78; any
        // other mode fails with FormatException.
        if (mode == 2 || mode == 3 || mode == 4) {
            // Two calls with the same counts, differing only in the last argument, 1 or 2.
            decoder.correctErrors(codewords, 20, 84, 40, 1);
            decoder.correctErrors(codewords, 20, 84, 40, 2);
            data = new byte[94];
        } else {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            decoder.correctErrors(codewords, 20, 68, 56, 1);
            decoder.correctErrors(codewords, 20, 68, 56, 2);
            data = new byte[78];
        }
        // data is codewords 0 to 9 followed by codewords from 20 onward, leaving out 10 to 19: 10
        // + 84 = 94 and 10 + 68 = 78.
        System.arraycopy(codewords, 0, data, 0, 10);
        System.arraycopy(codewords, 20, data, 10, data.length - 10);
        DecimalFormat decimalFormat = Utils.DECIMAL_FORMAT;
        StringBuilder sb = new StringBuilder(144);
        if (mode == 2 || mode == 3) {
            String postcode;
            if (mode == 2) {
                int postcodeValue = Utils.getBits(data, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                // The postcode digit count is read from the data, and a zero pattern of that
                // length pads with leading zeros, so a count of 5 and a value of 42 give "00042".
                postcode = new DecimalFormat("0000000000".substring(0, Utils.getBits(data, new byte[]{39, 40, 41, 42, 31, 32}))).format(postcodeValue);
            } else {
                char[] postcodeChars = new char[6];
                String[] sets = Utils.SETS;
                // Mode 3 builds a six-character postcode from six 6-bit values, each used as an
                // index into Utils.SETS[0].
                postcodeChars[0] = sets[0].charAt(Utils.getBits(data, new byte[]{39, 40, 41, 42, 31, 32}));
                postcodeChars[1] = sets[0].charAt(Utils.getBits(data, new byte[]{33, 34, 35, 36, 25, 26}));
                postcodeChars[2] = sets[0].charAt(Utils.getBits(data, new byte[]{27, 28, 29, 30, 19, 20}));
                postcodeChars[3] = sets[0].charAt(Utils.getBits(data, new byte[]{21, 22, 23, 24, 13, 14}));
                postcodeChars[4] = sets[0].charAt(Utils.getBits(data, new byte[]{15, 16, 17, 18, 7, 8}));
                postcodeChars[5] = sets[0].charAt(Utils.getBits(data, new byte[]{9, 10, 11, 12, 1, 2}));
                postcode = new String(postcodeChars);
            }
            NumberFormat numberFormat = Utils.NUMBER_FORMAT;
            String country = numberFormat.format(Utils.getBits(data, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String service = numberFormat.format(Utils.getBits(data, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            sb.append(Utils.getMessage(10, 84, data));
            // When the message opens with the seven characters "[)>", RS, "01", GS, the postcode,
            // country and service go in after nine characters, so two more message characters stay
            // ahead of them; otherwise they go first. Each of the three ends with a GS.
            if (sb.toString().startsWith("[)>\u001e01\u001d")) {
                sb.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
            } else {
                sb.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
            }
        } else if (mode == 4) {
            sb.append(Utils.getMessage(1, 93, data));
        } else if (mode == 5) {
            sb.append(Utils.getMessage(1, 77, data));
        }
        String text = sb.toString();
        // String.valueOf never returns null, so the mode is always attached as metadata.
        String errorCorrectionLevel = String.valueOf(mode);
        Result result = new Result(text, data, NO_POINTS, BarcodeFormat.MAXICODE);
        if (errorCorrectionLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, errorCorrectionLevel);
        }
        return result;
    }

    /**
     * The reader keeps no per-decode state to clear.
     */
    @Override
    public final void reset() {
    }
}
