/*
 * Passed to each worker's GattMessageHandler; its disconnect goes through the transport's owner,
 * which must be a ConnectionHolder.
 */
package app.bluetooth.gatt;

public final class DisconnectListener implements GattMessageHandler.GattErrorListener {
    public final GattTransport transport;

    public DisconnectListener(GattTransport transport) {
        this.transport = transport;
    }

    public final void disconnect() {
        ((ConnectionHolder) transport.owner).disconnect();
    }

}
