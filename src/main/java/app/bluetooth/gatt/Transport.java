/*
 * Minimal contract shared by the BLE and USB transport implementations.
 */
package app.bluetooth.gatt;

public interface Transport {
    public void write(byte[] bytes);
    public void disconnect();
    public boolean isConnected();
    public void close();
}
