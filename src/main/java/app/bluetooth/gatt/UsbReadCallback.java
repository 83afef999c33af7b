package app.bluetooth.gatt;

import app.transport.CardReaderConnection;
import app.transport.FrameParser;

/**
 * Forwards each frame parsed by PinProtocol straight to the connection listener.
 */
public final class UsbReadCallback implements FrameParser.Listener {
    public final UsbTransport transport;

    public UsbReadCallback(UsbTransport transport) {
        this.transport = transport;
    }

    @Override
    public void onBytesReceived(byte[] bytes) {
        ((CardReaderConnection) transport.listener).onResponseReceived(bytes);
    }
}
