/*
 * Posted after the wakeup write; unless a later handler clear cancels it first, it logs and closes
 * the connection.
 */
package app.bluetooth.gatt;

import registry.AppLogger;

public final class WakeupTimeoutTask implements Runnable {
    public final BleTransport connection;

    public WakeupTimeoutTask(BleTransport connection) {
        this.connection = connection;
    }

    @Override public final void run() {
        AppLogger.warn("Wakeup timeout reached");
        connection.close();
    }
}
