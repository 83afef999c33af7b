/*
 * Lists ePOS connection kinds; BLUETOOTH is the only constant.
 */
package com.torvifen.fenlevia.bl.printer.epson.entity.enumeration;

/**
 * How an ePOS printer is connected; the code names Bluetooth only.
 */
public enum EPOSDeviceType {
    BLUETOOTH
}
