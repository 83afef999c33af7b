/*
 * Lets GattTransport and its helpers disconnect by closing the owning BleTransport, skipping the
 * close once that transport reports closed.
 */
package app.bluetooth.gatt;

public final class ConnectionHolder implements GattTransport.TransportOwner {
    public final BleTransport connection;

    public ConnectionHolder(BleTransport connection) {
        this.connection = connection;
    }

    public final void disconnect() {
        if (!connection.isClosed())
            connection.close();
    }
}
