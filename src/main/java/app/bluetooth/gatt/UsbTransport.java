/*
 * Talks to a USB card reader. The constructor takes the first device in the system list, uses
 * interface 1 with endpoint 0 for writes and endpoint 1 for reads, opens and claims it, then posts
 * UsbConnectTask to the main thread 50 ms later. UsbConnectTask reports readiness and starts
 * UsbReadLoop, which passes incoming bytes through the PinProtocol parser to UsbReadCallback.
 * write sends each message in one bulk transfer, close stops the loop and releases the device, and
 * failures report TRANSPORT_ERROR to the listener.
 */
package app.bluetooth.gatt;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import app.transport.CardReaderConnection;
import app.transport.PinProtocol;
import cardreader.CardReaderError;
import registry.AppLogger;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Objects;

public final class UsbTransport implements Transport {
    public final PinProtocol parser;
    public final Context context;
    public final CardTransport listener;
    public final UsbDeviceConnection connection;
    public final UsbEndpoint writeEndpoint;
    public final UsbEndpoint readEndpoint;
    public final UsbInterface usbInterface;

    /**
     * UsbConnectTask sets this flag and close clears it. It keeps UsbReadLoop going and is the
     * value isConnected reports.
     */
    public boolean running;
    /**
     * Each bulk read asks for up to 4096 bytes into this buffer.
     */
    public final ByteBuffer readBuffer = ByteBuffer.allocate(4096);

    public UsbTransport(Context context, CardReaderConnection listener) {
        this.listener = listener;
        this.context = context;
        this.parser = new PinProtocol(new UsbReadCallback(this));

        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Whatever device the map iterates first is used; with no device attached, next() throws
        // NoSuchElementException.
        UsbDevice usbDevice = usbManager.getDeviceList().values().iterator().next();
        Objects.toString(usbDevice);

        usbInterface = usbDevice.getInterface(1);
        writeEndpoint = usbInterface.getEndpoint(0);
        readEndpoint = usbInterface.getEndpoint(1);
        writeEndpoint.getAddress();
        writeEndpoint.getDirection();
        readEndpoint.getAddress();
        readEndpoint.getDirection();

        connection = usbManager.openDevice(usbDevice);
        // Passing true lets Android detach a kernel driver holding the interface. Readiness is not
        // reported from inside the constructor; it is posted to run 50 ms later.
        if (connection.claimInterface(usbInterface, true)) {
            new Handler(Looper.getMainLooper())
                    .postDelayed(new UsbConnectTask(this), 50);
        } else {
            AppLogger.info("Cannot claim the interface: " + usbInterface);
            AppLogger.info("onCommunicationFailed()");
            close();
            listener.onFatalError(CardReaderError.TRANSPORT_ERROR);
        }
    }

    @Override
    public synchronized void write(byte[] bytes) {
        // Check if device still plugged
        UsbManager usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> availableDevices = usbManager.getDeviceList();
        if (availableDevices.isEmpty()) {
            AppLogger.warn("USB device plugged out!");
            AppLogger.info("onCommunicationFailed()");
            close();
            ((CardReaderConnection) listener).onFatalError(CardReaderError.TRANSPORT_ERROR);
            return;
        }

        parser.reset();
        // The whole message goes out in one bulk transfer with no timeout, and only -1 counts as
        // failure. Here the listener is told before close, the reverse of the unplug path above.
        int written = connection.bulkTransfer(writeEndpoint, bytes, bytes.length, 0);
        if (written == -1) {
            AppLogger.info("Cannot write to target");
            ((CardReaderConnection) listener).onFatalError(CardReaderError.TRANSPORT_ERROR);
            close();
        }
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean isConnected() {
        return running;
    }

    @Override
    public synchronized void close() {
        // Clearing running first means a read that fails after this point makes UsbReadLoop return
        // without reporting another error.
        running = false;
        connection.releaseInterface(usbInterface);
        connection.close();
    }
}
