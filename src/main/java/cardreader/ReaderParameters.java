/*
 * Immutable set of settings for connecting to one card reader: address, Bluetooth name, service
 * UUID, connection mode and four boolean traits. The constructor fills every final field, and
 * toString gives a readable form for logging. The nested ParametersBuilder carries the same eight
 * values as public mutable fields.
 */
package cardreader;

import java.util.UUID;

public final class ReaderParameters {
    public final String address;
    public final String bluetoothName;
    public final boolean isWubleReader;
    public final boolean isPinCsr;
    public final boolean isPinLite;
    public final ConnectionMode connectionMode;

    public final UUID serviceUUID;
    public final boolean isSecure;

    /**
     * Parameter order differs from field order, and the four trailing booleans cannot be told
     * apart by type, so callers must pass them exactly as wuble, PIN CSR, PIN lite, secure.
     */
    public ReaderParameters(ConnectionMode connectionMode, UUID serviceUUID, String address, String bluetoothName,
                            boolean isWubleReader, boolean isPinCsr, boolean isPinLite, boolean isSecure) {
        this.connectionMode = connectionMode;
        this.address = address;
        this.bluetoothName = bluetoothName;
        this.serviceUUID = serviceUUID;
        this.isWubleReader = isWubleReader;
        this.isPinCsr = isPinCsr;
        this.isPinLite = isPinLite;
        this.isSecure = isSecure;
    }

    @Override
    public String toString() {
        return "ReaderParameters{" +
                "mAddress='" + address + '\'' +
                ", mBluetoothName='" + bluetoothName + '\'' +
                ", mIsWubleReader=" + isWubleReader +
                ", mIsPinCSR=" + isPinCsr +
                ", mIsPinLite=" + isPinLite +
                ", mConnectionMode=" + connectionMode +
                ", mServiceUUID=" + serviceUUID +
                '}';
    }

    /**
     * Mutable counterpart with one public field per constructor argument.
     */
    public static final class ParametersBuilder {
        public String address;
        public String bluetoothName;
        public boolean isWubleReader;
        public boolean isPinCsr;
        public boolean isPinLite;
        public ConnectionMode connectionMode;
        public UUID serviceUUID;
        public boolean isSecure;
    }
}
