/*
 * Lists the ESC/POS connection kinds: network over TCP, or USB.
 */
package com.torvifen.fenlevia.bl.printer.escpos.entity.enumeration;

/**
 * How an ESC/POS printer is connected.
 */
public enum ESCPOSDeviceType {
    TCP,
    USB
}
