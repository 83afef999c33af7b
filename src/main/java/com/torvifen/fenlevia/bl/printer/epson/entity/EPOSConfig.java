/*
 * Declares the ePOS connection settings as getter and setter pairs. Each setter returns the
 * config, so several can be chained in one expression.
 */
package com.torvifen.fenlevia.bl.printer.epson.entity;

import com.torvifen.fenlevia.bl.printer.epson.entity.enumeration.EPOSDeviceType;

/**
 * Connection of an Epson ePOS printer: its address and how it is reached.
 */
public interface EPOSConfig {
    String getAddress();
    EPOSConfig setAddress(String address);
    EPOSDeviceType getDeviceType();
    EPOSConfig setDeviceType(EPOSDeviceType deviceType);
}
