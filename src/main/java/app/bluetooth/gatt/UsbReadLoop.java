/*
 * Background read loop for the USB transport. While running stays true, it checks that the device
 * is still listed, blocks on a bulk read from readEndpoint into the shared buffer, and feeds any
 * bytes received to the PinProtocol parser. It ends when close clears running, or when the device
 * disappears or a read fails; in those two cases it closes the transport and reports
 * TRANSPORT_ERROR.
 */
package app.bluetooth.gatt;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import app.transport.CardReaderConnection;
import cardreader.CardReaderError;
import registry.AppLogger;

import java.nio.Buffer;
import java.util.HashMap;

public final class UsbReadLoop implements Runnable {
    public final UsbTransport transport;

    public UsbReadLoop(UsbTransport transport) {
        this.transport = transport;
    }

    @Override
    public void run() {
        while (transport.running) {
            // The device list is checked before every read, and an empty list is treated as an
            // unplugged reader.
            UsbManager usbManager = (UsbManager) transport.context.getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> availableDevices = usbManager.getDeviceList();
            if (availableDevices.isEmpty()) {
                AppLogger.warn("USB device plugged out!");
                AppLogger.info("onCommunicationFailed()");
                transport.close();
                ((CardReaderConnection) transport.listener).onFatalError(CardReaderError.TRANSPORT_ERROR);
                return;
            }
            // A timeout of 0 makes the read block until data arrives or the transfer fails.
            int length = transport.connection.bulkTransfer(
                    transport.readEndpoint,
                    transport.readBuffer.array(),
                    transport.readBuffer.array().length,
                    0);
            // Zero lengths are skipped and the loop polls again; -1 on error closes the transport
            // and reports TRANSPORT_ERROR, unless close already stopped the loop.
            if (length < 0) {
                if (transport.running) {
                    AppLogger.info("onCommunicationFailed()");
                    transport.close();
                    ((CardReaderConnection) transport.listener).onFatalError(CardReaderError.TRANSPORT_ERROR);
                }
                return;
            }
            if (length > 0) {
                byte[] bytes = new byte[length];
                // bulkTransfer fills the backing array without moving the buffer position, so get
                // copies from index 0. clear then resets the position for the next read.
                transport.readBuffer.get(bytes, 0, length);
                ((Buffer) transport.readBuffer).clear();
                transport.parser.feed(bytes);
            }

        }
    }
}
