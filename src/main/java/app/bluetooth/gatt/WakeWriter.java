/*
 * A Runnable that writes one zero byte to the BLE transport's wakeCharacteristic through
 * gatt.write.
 */
package app.bluetooth.gatt;

public final class WakeWriter implements Runnable {
    public final BleTransport transport;

    public WakeWriter(BleTransport transport) {
        this.transport = transport;
    }

    @Override
    public void run() {
        transport.gatt.write(transport.wakeCharacteristic, new byte[] {0x00});
    }
}
