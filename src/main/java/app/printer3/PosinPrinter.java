/*
 * Drives a text-only receipt printer and an attached customer display through a device SDK, on top
 * of the shared receipt-printer base. openDevice must run first: it initializes the SDK, creates
 * the printer and display handles and sends a fixed command sequence. writeText and cutPaper then
 * write to the printer's output stream, and finishPrint closes both handles. An I/O failure closes
 * the printer and surfaces as a PrinterException.
 */
package app.printer3;

import android.content.Context;
import android.graphics.Bitmap;

import com.quarovel.device.CustomerDisplay;
import com.quarovel.device.Printer;
import com.quarovel.device.SDK;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;

import java.io.IOException;

import app.bill.CrashReporter;
import app.printer2.AbstractReceiptPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;

import org.apache.commons.lang3.StringUtils;

public final class PosinPrinter extends AbstractReceiptPrinter {
    /**
     * Null until openDevice runs, so writeText and cutPaper depend on openDevice having succeeded
     * first.
     */
    public Printer printer;
    public CustomerDisplay customerDisplay;

    public PosinPrinter(Context context, PrinterModel model, PrinterConfig config, CrashReporter crashReporter) {
        super(context, model, config, crashReporter);
    }

    @Override
    public final boolean supportsGraphics() {
        return false;
    }

    @Override
    public final int getLineWidth() {
        // Matches the 48-column width that writeText centers to.
        return 48;
    }

    @Override
    public final int getMaxLabelWidth() {
        return 38;
    }

    @Override
    public final int getSpacing() {
        return 16;
    }

    @Override
    public final void openDevice() {
        try {
            SDK.init(context);
            printer = Printer.newInstance();
            customerDisplay = CustomerDisplay.newInstance();
            customerDisplay.reset();

            // The not-ready exception thrown here is itself caught by the handler below, which
            // closes the printer again and rethrows with the same code.
            if (!printer.ready()) {
                abort();
                throw sneakyThrow(new PrinterException(PrinterException.PRINTER_COMMAND_FAIL));
            }

            printer.getOutputStream().write(new byte[] { 0x1B, 0x40 });
            printer.getOutputStream().write("\n".getBytes());
        } catch (Throwable e) {
            abort();
            throw sneakyThrow(new PrinterException(PrinterException.PRINTER_COMMAND_FAIL));
        }
    }

    @Override
    public final void printAligned(String content) {
    }

    @Override
    public final void writeText(String content) {
        try {
            StringBuilder stringBuffer = new StringBuilder();

            // String.split drops trailing empty strings, so trailing blank lines in content are
            // not printed, while an empty string still yields one newline.
            for (String line : content.split("\n")) {
                if (alignment == ALIGN_CENTER) {
                    // StringUtils.center pads to 48 columns and puts any odd extra space on the
                    // right: "TOTAL" (5 chars) gets 21 spaces before it and 22 after; lines of 48
                    // or more characters are left unchanged.
                    line = StringUtils.center(line, 48, " ");
                }
                stringBuffer.append(line);
                stringBuffer.append("\n");
            }
            // The whole text goes out in one write, encoded with the platform default charset.
            printer.getOutputStream().write(stringBuffer.toString().getBytes());
        } catch (IOException e) {
            abort();
            throw sneakyThrow(new PrinterException(PrinterException.NETWORK_EXCEPTION));
        }
    }

    @Override
    public final void printBitmap(Bitmap bitmap) {
    }

    @Override
    public final void cutPaper(boolean isFeed) {
        try {
            // Feeds five blank lines before the command bytes, which are sent through the
            // printer's own write method rather than its output stream.
            printer.getOutputStream().write("\n\n\n\n\n".getBytes());
            printer.write(new byte[]{ 0x1D, 0x56, 0x00 });
        } catch (IOException e) {
            abort();
            throw sneakyThrow(new PrinterException(PrinterException.NETWORK_EXCEPTION));
        }
    }

    @Override
    public final void reset2() {}

    @Override
    public final void finishPrint() {
        if (printer != null) {
            printer.close();
        }
        if (customerDisplay != null) {
            customerDisplay.close();
        }
    }

    @Override
    public final void abort() {
        // Closes only the printer; the customer display stays open until finishPrint.
        if (printer != null) {
            printer.close();
        }
    }

    // Throws a checked exception from methods whose base declarations declare none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so the original throwable propagates
        // unchanged; the RuntimeException return type lets callers put throw in front of the call.
        throw (T) thrown;
    }
}
