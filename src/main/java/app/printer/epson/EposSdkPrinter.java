/*
 * Builds a receipt through the SDK's Builder and sends it in one call to a printer reached over
 * TCP or Bluetooth. openDevice must run first: it creates the Builder for the model, and
 * writeText, printAligned, cutPaper and reset2 append commands to it. writeText re-applies the
 * inherited textSize, heightScale, alignment and styles before every piece of text. finishPrint
 * opens a Print connection at the configured address, sends the builder and closes the connection.
 */
package app.printer.epson;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.eposprint.Builder;
import com.epson.eposprint.EposException;
import com.epson.eposprint.Print;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.epson.entity.EPOSConfig;
import com.torvifen.fenlevia.bl.printer.epson.entity.enumeration.EPOSDeviceType;

import app.printer2.AbstractReceiptPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;

import app.bill.CrashReporter;

public final class EposSdkPrinter extends AbstractReceiptPrinter {

    public final EPOSConfig config;
    public final int fontBCharsPerLine;
    public final int fontACharsPerLine;
    public Builder builder;

    public EposSdkPrinter(Context context, EPOSConfig config, PrinterModel printerModel, PrinterConfig printerConfig, CrashReporter crashReporter) {
        super(context, printerModel, printerConfig, crashReporter);
        this.config = config;
        // Three models get 48 characters per line in font A and 38 in font B; every other model
        // gets 42 and 32.
        switch (printerModel) {
            case EPSON_TMT20:
            case EPSON_TMT20II:
            case EPSON_TMP80:
                fontBCharsPerLine = 38;
                fontACharsPerLine = 48;
                break;
            default:
                fontBCharsPerLine = 32;
                fontACharsPerLine = 42;
        }
    }

    /**
     * Line width is the font A count and label width is the font B count, both fixed in the
     * constructor.
     */
    @Override
    public final int getLineWidth() {
        return fontACharsPerLine;
    }

    @Override
    public final int getMaxLabelWidth() {
        return fontBCharsPerLine;
    }

    @Override
    public final void openDevice() throws PrinterException {
        try {
            // A new Builder is created on each call, so commands queued in an earlier builder are
            // dropped; models without a case in getModelName pass null.
            builder = new Builder(getModelName(printerModel), Builder.MODEL_ANK);
        } catch (EposException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }

    @Override
    public final void writeText(String text) throws PrinterException {
        try {
            // Styling is emitted before every text chunk, so each chunk prints with the fields'
            // current values even if they changed since the last call.
            applyTextStyle();
            builder.addText(text);
        } catch (EposException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }

    @Override
    public final boolean supportsGraphics() {
        return false;
    }

    @Override
    public final void printBitmap(Bitmap bitmap) {

    }

    @Override
    public final void printAligned(String text) {
        try {
            // The leading newline puts the QR code on a fresh line; the center alignment set here
            // stays in the builder until a later writeText sets alignment again.
            builder.addText("\n");
            builder.addTextAlign(Builder.ALIGN_CENTER);
            builder.addSymbol(text, Builder.SYMBOL_QRCODE_MODEL_2, Builder.LEVEL_M, 6, -1, -1);
            builder.addCut(Builder.CUT_FEED);
        } catch (EposException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void cutPaper(boolean endPage) throws PrinterException {
        try {
            // Feeds one line before cutting; endPage does not change the commands.
            builder.addFeedLine(1);
            builder.addCut(Builder.CUT_FEED);
        } catch (EposException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }

    @Override
    public final int getSpacing() {
        return 0;
    }

    @Override
    public final void reset2() throws PrinterException {
        try {
            builder.addPulse(Builder.PARAM_DEFAULT, Builder.PARAM_DEFAULT);
        } catch (EposException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }

    /**
     * Maps the model enum to the model name string passed to the Builder; any model without a case
     * returns null.
     */
    public static String getModelName(PrinterModel printerModel) {
        switch (printerModel) {
            case EPSON_TMT20:
                return "TM-T20";

            case EPSON_TMT20II:
                return "TM-T20II";

            case EPSON_TMT70:
                return "TM-T70";

            case EPSON_TMT70II:
                return "TM-T70II";

            case EPSON_TMU220:
                return "TM-U220";

            case EPSON_TMT82:
                return "TM-T82";

            case EPSON_TMT82II:
                return "TM-T82II";

            case EPSON_TMP20:
                return "TM-P20";

            case EPSON_TMP60:
                return "TM-P60";

            case EPSON_TMP60II:
                return "TM-P60II";

            case EPSON_TMP80:
                return "TM-P80";

            case EPSON_TMT81II:
                return "TM-T81II";

            case EPSON_TMT88V:
                return "TM-T88V";

            case EPSON_TMT90II:
                return "TM-T90II";

            default:
                return null;
        }
    }

    @Override
    public final void abort() {

    }

    @Override
    public final void finishPrint() throws PrinterException {
        final Builder builder = this.builder;
        final EPOSConfig config = this.config;
        final Print print = new Print();
        // One-element array passed to sendData together with the 15000 ms timeout.
        final int[] timeoutMs = new int[1];
        try {
            // The Bluetooth device type selects the Bluetooth transport; any other type uses TCP.
            print.openPrinter(config.getDeviceType() == EPOSDeviceType.BLUETOOTH ? Print.DEVTYPE_BLUETOOTH : Print.DEVTYPE_TCP, config.getAddress());
            print.sendData(builder, 15000, timeoutMs);
        } catch (EposException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        } finally {
            try {
                // Closing runs on success and on failure; a close error is ignored so it cannot
                // replace the send result or the PRINTER_COMMAND_FAIL already being thrown.
                print.closePrinter();
            } catch (EposException e) {
                // Do nothing
            }
        }
    }

    public final void applyTextStyle() throws PrinterException {
        try {
            // The flags start at 0 on every call, so a style missing from styles is switched off
            // instead of being kept from the previous text.
            int underline, emphasis, invert;
            underline = emphasis = invert = 0;

            int width = 0;

            // textSize sets width and heightScale sets height; DOUBLE maps to 1 and anything else
            // to 0, so addTextDouble(height, width) always gets values in 0..1.
            switch (textSize) {
                case NORMAL:
                    width = 0;
                    break;
                case DOUBLE:
                    width = 1;
                    break;
                default:
                    width = 0;
            }

            int height = 0;

            switch (heightScale) {
                case NORMAL:
                    height = 0;
                    break;
                case DOUBLE:
                    height = 1;
                    break;
                default:
                    height = 0;
            }
            builder.addTextDouble(height, width);

            // An alignment outside the three cases emits no command, so the builder keeps whatever
            // alignment was last set.
            switch (alignment) {
                case ALIGN_LEFT:
                    builder.addTextAlign(Builder.ALIGN_LEFT);
                    break;
                case ALIGN_CENTER:
                    builder.addTextAlign(Builder.ALIGN_CENTER);
                    break;
                case ALIGN_RIGHT:
                    builder.addTextAlign(Builder.ALIGN_RIGHT);
                    break;
            }

            // Only styles 0, 2 and 4 raise a flag, and all others, including 1 and 3, are ignored:
            // styles {0, 4} gives addTextStyle(1, 0, 1, 1).
            for (int style : styles) {
                switch (style) {
                    case 0:
                        emphasis = 1;
                        break;
                    case 2:
                        underline = 1;
                        break;
                    case 4:
                        invert = 1;
                        break;
                }
            }
            builder.addTextStyle(invert, underline, emphasis, 1);
        } catch (EposException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }


}
