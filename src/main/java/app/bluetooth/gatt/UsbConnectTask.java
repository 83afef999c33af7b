/*
 * Runs on the main thread after UsbTransport claims its interface. It marks the transport running,
 * reports readiness to the listener with the reader's config, then starts the USB-Receiver thread
 * that runs UsbReadLoop.
 */
package app.bluetooth.gatt;

import app.transport.CardReaderConnection;
import reader.ReaderDevice;

public final class UsbConnectTask implements Runnable {
    public final UsbTransport transport;

    public UsbConnectTask(UsbTransport transport) {
        this.transport = transport;
    }

    @Override
    public void run() {
        transport.running = true;
        CardReaderConnection connection = (CardReaderConnection) transport.listener;
        ReaderDevice reader = (ReaderDevice) connection.errorListener;
        connection.onTransportReady(reader.config);

        Thread thread = new Thread(new UsbReadLoop(transport), "USB-Receiver");
        thread.start();
    }
}
