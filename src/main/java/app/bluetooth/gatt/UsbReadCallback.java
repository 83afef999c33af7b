/*
 * Serves as the frame listener handed to UsbTransport's PinProtocol parser; each frame passed to
 * onFrame goes unchanged to the listener's onResponseReceived.
 */
package app.bluetooth.gatt;

import app.transport.CardReaderConnection;
import app.transport.FrameSink;

public final class UsbReadCallback implements FrameSink.FrameListener {
    public final UsbTransport transport;

    public UsbReadCallback(UsbTransport transport) {
        this.transport = transport;
    }

    @Override
    public void onFrame(byte[] bytes) {
        ((CardReaderConnection) transport.listener).onResponseReceived(bytes);
    }
}
