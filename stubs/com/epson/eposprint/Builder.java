// Stand-in for the Epson ePOS-Print SDK's Builder (not served by any registry): collects the
// print job as plain ESC/POS bytes, which Print sends to the printer.
package com.epson.eposprint;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Builder {
    public static final int MODEL_ANK = 0;
    public static final int PARAM_DEFAULT = -2;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int CUT_FEED = 1;
    public static final int SYMBOL_QRCODE_MODEL_2 = 2;
    public static final int LEVEL_M = 1;

    final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public Builder(String printerModel, int lang) throws EposException {
        if (printerModel == null) {
            throw new EposException("printer model missing");
        }
        data.write(0x1B);
        data.write(0x40);
    }

    private void put(int... bytes) {
        for (int b : bytes) {
            data.write(b);
        }
    }

    public void addText(String text) throws EposException {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        data.write(bytes, 0, bytes.length);
    }

    public void addTextAlign(int align) throws EposException {
        put(0x1B, 0x61, align);
    }

    public void addTextDouble(int doubleWidth, int doubleHeight) throws EposException {
        put(0x1D, 0x21, (doubleWidth == 1 ? 0x10 : 0) | (doubleHeight == 1 ? 0x01 : 0));
    }

    public void addTextStyle(int reverse, int underline, int emphasis, int color) throws EposException {
        put(0x1D, 0x42, reverse == 1 ? 1 : 0);
        put(0x1B, 0x2D, underline == 1 ? 1 : 0);
        put(0x1B, 0x45, emphasis == 1 ? 1 : 0);
    }

    public void addFeedLine(int lines) throws EposException {
        put(0x1B, 0x64, lines);
    }

    /**
     * type is ignored and every call makes the same cut, unlike the SDK's Builder, which honours
     * the cut type.
     */
    public void addCut(int type) throws EposException {
        put(0x1D, 0x56, 0x42, 0);
    }

    /**
     * drawer and time are ignored here, unlike the SDK's addPulse; the same pin and pulse length
     * always go out.
     */
    public void addPulse(int drawer, int time) throws EposException {
        put(0x1B, 0x70, 0, 0x19, 0xFA);
    }

    public void addSymbol(String content, int type, int level, int width, int height, int size) throws EposException {
        byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
        int len = bytes.length + 3;
        put(0x1D, 0x28, 0x6B, 4, 0, 0x31, 0x41, 0x32, 0);
        put(0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x43, width);
        put(0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x45, 0x30 + level);
        put(0x1D, 0x28, 0x6B, len & 0xFF, len >> 8, 0x31, 0x50, 0x30);
        data.write(bytes, 0, bytes.length);
        put(0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x51, 0x30);
    }
}
