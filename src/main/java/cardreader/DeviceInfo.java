/*
 * Mutable holder for a card reader's identity, name, connection mode, serial number, firmware
 * versions and battery level, filled in field by field by its users and printed through toString
 * for logging.
 */
package cardreader;

import reader.BaseReader;

/**
 * Container class that stores all important information about device.
 */
public final class DeviceInfo {
    /**
     * Sentinel -1 for a firmware version that is not known; the Integer fields below can also
     * simply be null.
     */
    public static final int FIRMWARE_VERSION_UNKNOWN = -1;

    public BaseReader.DeviceIdentity deviceId;
    public Integer baseFirmwareVersion;
    public String deviceName;
    public ConnectionMode connectionMode;

    public String serialNumber;
    public String firmwareVersionString;
    public Integer firmwareVersionInt;

    public int batteryLevel;

    @Override
    public String toString() {
        // Labels each field with an m-prefixed name and quotes the string fields; null values
        // print as null.
        return "CardReaderDeviceInfo{" +
                "mDeviceId=" + deviceId +
                ", mBatteryLevel=" + batteryLevel +
                ", mSerialNumber='" + serialNumber + '\'' +
                ", mFirmwareVersionString='" + firmwareVersionString + '\'' +
                ", mFirmwareVersionInt=" + firmwareVersionInt +
                ", mBaseFirmwareVersion=" + baseFirmwareVersion +
                ", mDeviceName='" + deviceName + '\'' +
                ", mConnectionMode=" + connectionMode +
                '}';
    }
}
