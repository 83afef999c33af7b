/*
 * Receipt printer backend that drives a Bixolon printer over the network through the vendor
 * BixolonPrinter driver. openDevice resets the text style state, connects to the configured
 * address on port 9100 and blocks until BixolonMessageHandler reports the outcome through
 * connectSignal; only then is printer set, which the print methods use. writeText maps the
 * inherited alignment, style and size state onto printText arguments, and reset2 kicks the drawer,
 * waits on drawerSignal and disconnects.
 */
package app.printer.bixolon;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bixolon.printer.BixolonPrinter;
import com.torvifen.fenlevia.bl.printer.bixolon.entity.BixolonConfig;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.bill.CrashReporter;
import app.printer2.AbstractReceiptPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;

public final class BixolonPrinter2 extends AbstractReceiptPrinter {
    public static final String TAG = "BixolonPrinter";

    public final BixolonConfig config;
    public final Handler messageHandler;

    public BixolonPrinter printer;
    /**
     * The handler writes connected and drawerResult before releasing, so the thread that acquires
     * sees those values.
     */
    public Semaphore connectSignal;

    public Semaphore drawerSignal;
    public Boolean connected = Boolean.FALSE;
    public Boolean drawerResult = Boolean.FALSE;

    public BixolonPrinter2(Context context, BixolonConfig config, PrinterModel printerModel, PrinterConfig printerConfig, CrashReporter appErrorReporter) {
        super(context, printerModel, printerConfig, appErrorReporter);
        this.config = config;
        // Messages run on the main looper, so connect() and reset2() (the drawer) must not block the
        // main thread; otherwise no release can be delivered and the waits never succeed.
        this.messageHandler = new Handler(Looper.getMainLooper(), new BixolonMessageHandler(this));
    }

    @Override
    public void cutPaper(boolean full) {
        printer.cutPaper(2, full);
    }

    @Override
    public void printBitmap(Bitmap bitmap) {
        // do nothing
    }

    @Override
    public boolean supportsGraphics() {
        return false;
    }

    @Override
    public void printAligned(String content) {
        // Prints the content as a QR code, not as text.
        printer.printQrCode(content, 1, 50, 7, false);
    }

    @Override
    public void writeText(String text) {
        // alignment picks the second printText argument: center gives 1, right gives 2, anything
        // else, including the 8 set by openDevice, gives 0.
        int font = 0;
        if (alignment == ALIGN_CENTER)
            font = 1;
        else if (alignment == ALIGN_RIGHT)
            font = 2;

        int align = 0;
        // Only the first style is read, and only when there is at most one; style 2 or 4 gives 4,
        // 0 gives 16, and any other, such as the 3 set by openDevice, gives 0.
        if (styles.size() <= 1)
        {
            Integer alignment = styles.get(0);

            switch (alignment) {
            case 2:
            case 4:
                align = 4;
                break;
            case 0:
                align = 16;
                break;
            }
        }
        int size = 1;

        // Double with double gives 16, normal with normal gives 0, and any other mix keeps 1.
        if (textSize == DOUBLE && heightScale == DOUBLE)
            size = 16;
        else if (textSize == NORMAL && heightScale == NORMAL)
            size = 0;

        printer.printText(text, font, align, size, false);
    }

    @Override
    public void openDevice() {
        styles = new ArrayList();
        styles.add(0x00000003);
        textSize = 5;
        heightScale = 5;
        alignment = 8;

        BixolonPrinter p = new BixolonPrinter(this.context, this.messageHandler, Looper.getMainLooper());

        // A new semaphore per open means a release left over from an earlier connection cannot
        // satisfy this wait.
        this.connectSignal = new Semaphore(0);

        BixolonConfig config = this.config;

        if (config == null)
            throw new PrinterException(PrinterException.PRINTER_CONFIG_WRONG);

        String address = config.getAddress();

        if (address == null)
            throw new PrinterException(PrinterException.PRINTER_CONFIG_WRONG);

        p.connect(
                address,
                9100,
                15000
        );

        try {
            // Wait until we're connected or something else caused the semaphore to be released
            if (!this.connectSignal.tryAcquire(30, TimeUnit.SECONDS)) {
                // A timeout counts as a failed connection, so the check below disconnects and
                // throws.
                this.connected = false;
            }

            if (!this.connected) {
                p.disconnect();
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }
        } catch (InterruptedException e) {
            p.disconnect();
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        }

        // Stored only after a confirmed connection; every failure path above throws first.
        this.printer = p;
    }

    @Override
    public void finishPrint() {
        if (printer != null)
            printer.disconnect();
    }

    @Override
    public int getSpacing() {
        return 0;
    }

    @Override
    public void abort() {
        // do NOTHING
    }

    @Override
    public int getLineWidth() {
        return 42;
    }

    @Override
    public int getMaxLabelWidth() {
        return 32;
    }

    @Override
    public void reset2() {
        // acquire has no timeout, so this returns only after the handler reports the drawer
        // message or error 13, 14 or 15, or the thread is interrupted; the finally block
        // disconnects on every outcome.
        this.drawerSignal = new Semaphore(0);

        printer.kickOutDrawer(1);

        try
        {
            this.drawerSignal.acquire();
            if (!drawerResult) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            }
        }
        catch (InterruptedException e)
        {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        } finally {
            this.printer.disconnect();
        }
    }
}
