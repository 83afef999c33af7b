/*
 * Packs the settings into four three-byte commands, 12 bytes in all, always in the same order.
 */
package encoding;

import printer.usb.FontSettings;

/**
 * ESC/POS commands that apply a FontSettings: print mode (font, bold, underline), character
 * size, justification and reverse printing.
 */
public final class FontCommands {

    public static byte[] toBytes(FontSettings mode) {
        // Only the lowest bit of fontType counts; e.g. fontType 1 with bold and no underline gives
        // 0x01 | 0x08 = 0x09.
        int printMode = (mode.fontType & 0x01) | (mode.bold ? 0x08 : 0) | (mode.underlined ? 0x80 : 0);
        // The same size goes in both nibbles, width and height; fontSize 1 gives 0x11, and values
        // above 15 lose their high bits in the byte cast.
        int size = (mode.fontSize << 4) | mode.fontSize;
        return new byte[]{
                0x1B, 0x21, (byte) printMode,
                0x1D, 0x21, (byte) size,
                0x1B, 0x61, (byte) mode.justification,
                0x1D, 0x42, (byte) (mode.inverted ? 1 : 0)};
    }
}
