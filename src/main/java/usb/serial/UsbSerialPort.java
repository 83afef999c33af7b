/*
 * USB implementation of BufferedSerialPort: open claims the first interface of class 7 on a device
 * with the expected vendor id, sets state 1 so the reader and keep-alive PortWorker threads
 * started by the constructor become active, and returns the first status read. Writes go out as
 * packet-sized bulk transfers; status queries write a command and wait for the reader thread to
 * fill the buffer. close sets state 2, which ends both worker loops.
 */
package usb.serial;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import util.ByteConverter;

import printer.usb.PrinterException;

import lombok.Lombok;

public final class UsbSerialPort extends BufferedSerialPort {
    /**
     * Compared with each interface's class in open; only the first match is used.
     */
    public static final int PRINTER_INTERFACE_CLASS = 7;
    public static final int FF_MARKER = 255;

    /**
     * Monitor for readStatus and readExtendedStatus, so one query's command and reply do not
     * interleave with another query's.
     */
    public final String lock = "lock";
    public UsbManager usbManager = null;
    public UsbInterface usbInterface = null;
    public UsbEndpoint readEndpoint = null;
    public UsbEndpoint writeEndpoint = null;
    public UsbDeviceConnection connection = null;
    public final boolean forceClaim = true;
    public final String androidRelease = Build.VERSION.RELEASE;

    public final int open(UsbDevice deviceToOpen, Context context) throws PrinterException {
        if (deviceToOpen == null) {
            throw new PrinterException(PrinterException.ERR_DEVICENOTSUPPORTED);
        }
        if (deviceToOpen.getVendorId() != 0xdd4) {
            throw new PrinterException(PrinterException.ERR_DEVICENOTRECOGNIZED);
        }
        try {
            if (connection != null) {
                connection.close();
                connection = null;
            }
            usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            for (int i = 0; i < deviceToOpen.getInterfaceCount(); i++) {
                usbInterface = deviceToOpen.getInterface(i);
                if (usbInterface.getInterfaceClass() == PRINTER_INTERFACE_CLASS) {
                    // Endpoint 0 becomes readEndpoint if its direction is OUT; otherwise it
                    // becomes writeEndpoint and endpoint 1 becomes readEndpoint. bulkWrite sends
                    // through readEndpoint and PortWorker receives from writeEndpoint.
                    readEndpoint = usbInterface.getEndpoint(0);
                    if (readEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        writeEndpoint = usbInterface.getEndpoint(1);
                    } else {
                        writeEndpoint = readEndpoint;
                        readEndpoint = usbInterface.getEndpoint(1);
                    }

                    connection = usbManager.openDevice(deviceToOpen);
                    connected = Boolean.TRUE;
                    try {
                        connection.claimInterface(usbInterface, forceClaim);
                    } catch (Exception me) {
                    }
                    connection.getSerial();
                    readEndpoint.getMaxPacketSize();
                    writeEndpoint.getMaxPacketSize();
                    String.format("0x%04X", Integer.valueOf(deviceToOpen.getVendorId()));
                    String.format("0x%04X", Integer.valueOf(deviceToOpen.getProductId()));
                    connection.getSerial();

                    // Clearing before state 1 is set means the buffer starts empty when the reader
                    // begins collecting the status reply.
                    clearInput();
                    state = 1;
                    return readStatus();
                }
            }
            // This throw is inside the try, so the caller receives ERR_PRINTERNOTCONNECTED
            // instead, after close has run.
            throw new PrinterException(PrinterException.ERR_DEVICENOTRECOGNIZED);
        } catch (Exception e) {
            e.getMessage();
            close();
            throw new PrinterException(PrinterException.ERR_PRINTERNOTCONNECTED, 0);
        }
    }

    @Override
    public final synchronized void write(byte[] b) {
        bulkWrite(b.length, b);
    }

    public final synchronized void bulkWrite(int len, byte[] dataFull) {
        // Chunks are one max packet of readEndpoint; with a 64-byte packet, 150 bytes go out as
        // 64, 64 and 22, and a short transfer makes the next chunk start at the first unsent byte.
        int endpointSize = readEndpoint.getMaxPacketSize();
        byte[] b = new byte[endpointSize];
        int written = 0;
        int retries = 0;
        try {
            do {
                lastActivity = System.currentTimeMillis();
                int actualSize = endpointSize;
                if (written + endpointSize > len) {
                    actualSize = len - written;
                }
                for (int i = 0; i < actualSize; i++) {
                    b[i] = dataFull[i + written];
                }
                int tmp = connection.bulkTransfer(readEndpoint, b, actualSize, writeTimeout);
                // Five failed transfers in a row abort the write; any successful transfer resets
                // the count.
                if (tmp == -1 || tmp == 0) {
                    retries++;
                    if (retries >= 5) {
                        throw new PrinterException(PrinterException.ERR_PRINTERCOMMUNICATIONERROR);
                    }
                } else {
                    written += tmp;
                    retries = 0;
                }
            } while (written < len);
        } catch (Exception e) {
            // Every failure, the retry limit included, is rethrown as
            // ERR_PRINTERCOMMUNICATIONERROR through sneakyThrow, so write needs no throws clause.
            throw Lombok.sneakyThrow(new PrinterException(PrinterException.ERR_PRINTERCOMMUNICATIONERROR));
        }
    }

    @Override
    public final void clearInput() {
        super.clearInput();
        // Plain string comparison: "5.0" and "4.1.2" send the control transfer, while "4.0.4" and
        // "4.1" do not.
        if (androidRelease.compareToIgnoreCase("4.1") > 0) {
            connection.controlTransfer(0x40, 0, 1, 0, null, 0, 0);
        }
    }

    @Override
    public final void close() {
        // State 2 is set first so both worker loops exit at their next check; each cleanup step
        // swallows its own errors.
        state = 2;
        connected = Boolean.FALSE;
        try {
            connection.releaseInterface(usbInterface);
        } catch (Exception e) {
        }

        try {
            readerThread.interrupt();
            readerThread = null;
            writerThread.interrupt();
            writerThread = null;
        } catch (Exception e) {
        }
        connected = Boolean.FALSE;
        try {
            if (connection != null) {
                connection.close();
                connection = null;
            }
        } catch (Exception e) {
        }
    }

    public final int readStatus() throws PrinterException {
        byte[] buf = new byte[1024];
        if (connection == null) throw new PrinterException(PrinterException.ERR_PRINTERNOTCONNECTED);
        int status;
        synchronized (lock) {
            int read;
            try {
                // Both commands go out back to back before a single read collects the reply.
                write(ByteConverter.toByteArray(Commands.DEVICE_INFO_REQUEST));
                write(ByteConverter.toByteArray(Commands.STATUS_REQUEST));
                read = read(buf);
            } catch (Exception e) {
                e.getMessage();
                throw new PrinterException(PrinterException.ERR_PRINTERCOMMUNICATIONERROR);
            }
            // Any reply length other than one byte, including one that arrived together with extra
            // bytes in the same poll, gives -1.
            if (read != 1) {
                return -1;
            }
            // Maps the signed byte to 0..255, so a byte of -1 gives 255 and switches to the
            // extended query; the nested synchronized on lock is reentrant, so that call does not
            // block.
            status = buf[0] >= 0 ? buf[0] : buf[0] + 0x100;
            if (status == 0xff) return readExtendedStatus();
        }
        return status;
    }

    public final int readExtendedStatus() throws PrinterException {
        byte[] buf = new byte[1024];
        if (connection == null) throw new PrinterException(PrinterException.ERR_PRINTERNOTCONNECTED);
        clearInput();
        int status;
        synchronized (lock) {
            int read;
            try {
                write(ByteConverter.toByteArray(Commands.STATUS_EXTENDED_REQUEST));
                read = read(buf);
            } catch (Exception e) {
                e.getMessage();
                throw new PrinterException(PrinterException.ERR_PRINTERCOMMUNICATIONERROR);
            }
            if (read != 2) {
                return -1;
            }
            // The first byte is the high half: bytes 0x12 and 0x34 give 0x1234.
            status = (buf[1] >= 0 ? buf[1] : buf[1] + 0x100)
                    | ((buf[0] >= 0 ? buf[0] : buf[0] + 0x100) << 8);
        }
        return status;
    }

    @Override
    public final void finalize() throws Throwable {
        close();
        super.finalize();
    }

    public UsbSerialPort() {
        this.connected = Boolean.FALSE;
        // Both workers start at once while state is 0, so they idle until open sets state 1.
        readerThread = new Thread(new PortWorker(this, 0));
        readerThread.start();
        writerThread = new Thread(new PortWorker(this, 1));
        writerThread.start();
    }
}
