/*
 * Finds the device by name in the USB manager's device list, picks the first interface holding a
 * bulk OUT endpoint, opens the device and claims that interface, throwing IOException at any
 * failed step. Once built, write sends bytes in packet-sized bulk transfers and read takes one
 * status byte. close releases the claimed interface and then closes the connection.
 */
package escpos;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;

/**
 * Bulk connection to the USB printer whose device name (the printer's address) is given: the
 * first interface with a bulk OUT endpoint is claimed; its bulk IN endpoint, if any, is read for
 * status.
 */
public final class UsbConnection {
    public static final int TIMEOUT_MS = 5000;

    public final UsbDeviceConnection connection;
    public final UsbInterface usbInterface;
    public UsbEndpoint out;
    public UsbEndpoint in;

    public UsbConnection(Context context, String address) throws IOException {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // A missing UsbManager is treated like an unknown device name.
        UsbDevice device = usbManager != null ? usbManager.getDeviceList().get(address) : null;
        if (device == null) {
            throw new IOException("USB printer not found: " + address);
        }
        UsbInterface found = null;
        // The outer loop stops after the first interface that yields a bulk OUT endpoint, but the
        // inner loop still scans all of that interface's endpoints, so out and in keep the last
        // bulk endpoints seen.
        for (int i = 0; i < device.getInterfaceCount() && found == null; i++) {
            UsbInterface candidate = device.getInterface(i);
            for (int e = 0; e < candidate.getEndpointCount(); e++) {
                UsbEndpoint endpoint = candidate.getEndpoint(e);
                // Control, interrupt and isochronous endpoints are skipped.
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    out = endpoint;
                    found = candidate;
                } else {
                    in = endpoint;
                }
            }
        }
        if (found == null) {
            throw new IOException("USB printer has no bulk output: " + address);
        }
        this.usbInterface = found;
        this.connection = usbManager.openDevice(device);
        // Passing true forces the claim, detaching any kernel driver bound to the interface; a
        // null connection and a refused claim both end here.
        if (connection == null || !connection.claimInterface(found, true)) {
            throw new IOException("USB printer cannot be opened: " + address);
        }
    }

    /**
     * Sends chunks no bigger than the OUT endpoint's max packet size, advancing by what each
     * transfer reports; e.g. 100 bytes with 64-byte packets go as 64 then 36. A result of zero or
     * less, including a timeout, aborts with IOException.
     */
    public void write(byte[] bytes) throws IOException {
        int written = 0;
        while (written < bytes.length) {
            int count = Math.min(out.getMaxPacketSize(), bytes.length - written);
            int sent = connection.bulkTransfer(out, bytes, written, count, TIMEOUT_MS);
            if (sent <= 0) {
                throw new IOException("USB write failed");
            }
            written += sent;
        }
    }

    /** One byte from the printer, or -1 when it has no input endpoint or sends nothing. */
    public int read() {
        if (in == null) {
            return -1;
        }
        // Only the first byte of whatever arrives is returned and the rest of the packet is
        // dropped; the & 0xff keeps it in 0 to 255 so it can't be mistaken for -1.
        byte[] buffer = new byte[in.getMaxPacketSize()];
        int count = connection.bulkTransfer(in, buffer, buffer.length, TIMEOUT_MS);
        return count > 0 ? buffer[0] & 0xff : -1;
    }

    public void close() {
        connection.releaseInterface(usbInterface);
        connection.close();
    }
}
