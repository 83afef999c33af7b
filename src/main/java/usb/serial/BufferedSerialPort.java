/*
 * Base serial port whose received bytes sit in a shared Vector that the UsbSerialPort reader
 * thread fills and that read, clearInput and drainInput empty. All access to the Vector
 * synchronizes on it, so bytes can be appended while read is polling. The state field drives the
 * PortWorker loops: 0 keeps them idle, 2 makes them return, other values make them work.
 */
package usb.serial;

import printer.usb.PrinterException;

import java.util.Vector;

public class BufferedSerialPort {
    public final int readTimeout = 1000;
    public final int writeTimeout = 500;
    public Boolean connected = Boolean.FALSE;
    public int state = 0;
    public final Vector<Byte> buffer = new Vector<>();

    public synchronized void write(byte[] b) {
    }

    /**
     * Spins without sleeping until the buffer holds at least one byte, then returns everything
     * buffered at that instant, which may be part of a reply or more than one; after readTimeout
     * (1000 ms) with nothing received it throws ERR_PRINTERCOMMUNICATIONERROR.
     */
    public final synchronized int read(byte[] b) throws PrinterException {
        long start = System.currentTimeMillis();
        do {
            Byte[] tmp;
            synchronized (buffer) {
                Byte[] empty = new Byte[buffer.size()];
                tmp = buffer.toArray(empty);
                buffer.clear();
            }

            if (tmp.length != 0) {
                for (int i = 0; i < tmp.length; i++) b[i] = tmp[i];
                return tmp.length;
            }
        } while (start + readTimeout >= System.currentTimeMillis());
        throw new PrinterException(PrinterException.ERR_PRINTERCOMMUNICATIONERROR);
    }

    public void clearInput() {
        synchronized (buffer) {
            if (buffer.size() > 0) {
                buffer.removeAllElements();
            }
        }
    }

    public Thread readerThread = null;
    public long lastActivity = System.currentTimeMillis();

    public final synchronized byte[] drainInput() {
        synchronized (buffer) {
            if (buffer.size() >= 0) {
                int size = buffer.size();
                byte[] res = new byte[size];
                Byte[] ob = new Byte[size];
                Byte[] t = buffer.toArray(ob);
                for (int i = 0; i < size; i++) {
                    res[i] = t[i];
                }
                buffer.removeAllElements();
                return res;
            }
            return null;
        }
    }

    public Thread writerThread = null;

    public void close() throws PrinterException {}
}
