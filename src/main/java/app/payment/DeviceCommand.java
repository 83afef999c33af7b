/*
 * One value; VneDriver takes a command parameter but never sends it.
 */
package app.payment;

/**
 * The commands the VNE cash device answers; each request is sent as one of them.
 */
public enum DeviceCommand {
    DEVICE_STATUS
}
