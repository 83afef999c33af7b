/*
 * Two plain constants: a Bluetooth Smart link or a USB link.
 */
package cardreader;

/**
 * How the card reader is attached.
 */
public enum ConnectionMode {
    BLUETOOTH_SMART,
    USB
}
