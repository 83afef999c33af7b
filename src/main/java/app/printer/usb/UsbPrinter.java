/*
 * Drives a receipt printer attached over USB through the AbstractReceiptPrinter contract.
 * openDevice opens the first USB device the factory reports and stores the driver in connection.
 * writeText, cutPaper and finishPrint all use that connection, so openDevice must succeed first,
 * while abort tolerates it being absent. Text formatting comes from the inherited styles,
 * textSize, heightScale and alignment state, translated into a fresh FontSettings for each write.
 */
package app.printer.usb;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;

import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;

import app.bill.CrashReporter;
import app.printer.PrinterDriver;
import app.printer2.AbstractReceiptPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;

import printer.usb.FontSettings;
import printer.usb.UsbPrinterFactory;

public final class UsbPrinter extends AbstractReceiptPrinter {
    public UsbPrinter(Context context, PrinterModel model, PrinterConfig config, CrashReporter reporter) {
        super(context, model, config, reporter);
    }

    public PrinterDriver connection;

    @Override
    public void openDevice() throws PrinterException {
        try {
            this.connection = this.createPrinterConnection();
        } catch (Exception e) {
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        }

    }

    @Override
    public void abort() {
        try {
            // The null check lets abort run before openDevice, and close errors are swallowed, so
            // abort never throws.
            if (this.connection != null) {
                this.connection.channel.close();
            }
        } catch (printer.usb.PrinterException e) {
            // do nothing
        }
    }

    @Override
    public void finishPrint() throws PrinterException {
        try {
            // Requires a prior successful openDevice; a driver close error becomes UNKNOW.
            this.connection.channel.close();
        } catch (printer.usb.PrinterException e) {
            throw new PrinterException(PrinterException.UNKNOW);
        }
    }

    @Override
    public int getLineWidth() {
        // Line width, spacing and maximum label width all report the same fixed 32.
        return 32;
    }

    @Override
    public int getSpacing() {
        return 32;
    }

    @Override
    public int getMaxLabelWidth() {
        return 32;
    }

    @Override
    public void reset2() {
        // not implemented
    }

    public FontSettings createSettings() throws printer.usb.PrinterException {
        // Each call starts from these defaults, so no setting carries over between writes.
        FontSettings settings = new FontSettings();
        settings.setFontType(0);
        settings.setFontSize(0);
        settings.underlined = false;
        settings.bold = false;
        settings.inverted = false;
        settings.setJustification(0);
        settings.charset = 0;

        // style codes: 0 underline, 1 bold, 2 reverse
        for(Integer style : this.styles) {
            // Codes outside 0 to 2 match no case and are ignored, and a repeated code has no
            // further effect.
            switch(style) {
                case 0:
                    settings.underlined = true;
                    break;
                case 1:
                    settings.bold = true;
                    break;
                case 2:
                    settings.inverted = true;
                    break;
            }
        }

        // Enum values without a case here or below keep the defaults set above.
        switch (this.textSize) {
            case NORMAL:
                settings.setFontType(0);
                break;
            case DOUBLE:
                settings.setFontType(1);
                break;
        }
        switch (this.heightScale) {
            case NORMAL:
                settings.setFontSize(0);
                break;
            case DOUBLE:
                settings.setFontSize(1);
                break;
        }
        switch (this.alignment) {
            case ALIGN_CENTER:
                settings.setJustification(1);
                break;
            case ALIGN_LEFT:
                settings.setJustification(0);
                break;
            case ALIGN_RIGHT:
                settings.setJustification(2);
                break;
        }

        return settings;
    }

    @Override
    public void writeText(String data) {
        try {
            // Settings are rebuilt on every call, so a style change made between writes applies to
            // the next write. A driver failure drops this text without telling the caller.
            FontSettings settings = this.createSettings();
            this.connection.printText(data, settings);
        } catch (printer.usb.PrinterException e) {
            // ignore
        }
    }

    @Override
    public void printAligned(String data) {
        // not implemented
    }

    @Override
    public void printBitmap(Bitmap bitmap) {
        // not implemented
    }

    @Override
    public boolean supportsGraphics() {
        return false;
    }

    @Override
    public void cutPaper(boolean fullCut) throws PrinterException {
        try {
            if (fullCut) {
                // A full cut also calls resetPrinter after the command; a partial cut sends only
                // the command.
                this.connection.sendCommand(0);
                this.connection.resetPrinter();
            } else {
                this.connection.sendCommand(1);
            }
        } catch (printer.usb.PrinterException e) {
            throw new PrinterException(PrinterException.UNKNOW);
        }
    }

    private PrinterDriver createPrinterConnection() throws PrinterException, printer.usb.PrinterException {
        UsbDevice[] devices = UsbPrinterFactory.findUsbDevices(this.context);

        if(devices == null || devices.length == 0) {
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        }

        UsbPrinterFactory factory = new UsbPrinterFactory();
        // Only devices[0] is opened, so with several USB printers attached, the one the factory
        // lists first is used.
        PrinterDriver printer = factory.openPrinter(devices[0], this.context);

        return printer;
    }
}
