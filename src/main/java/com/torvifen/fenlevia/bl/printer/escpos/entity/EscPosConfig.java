/*
 * Declares the ESC/POS connection settings and line width as getter and setter pairs. Each setter
 * returns the config, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.printer.escpos.entity;

import com.torvifen.fenlevia.bl.printer.escpos.entity.enumeration.ESCPOSDeviceType;

/**
 * Connection of an ESC/POS printer (address, TCP or USB) and its line width in characters.
 */
public interface EscPosConfig {
    String getAddress();
    EscPosConfig setAddress(String address);
    ESCPOSDeviceType getDeviceType();
    EscPosConfig setDeviceType(ESCPOSDeviceType deviceType);
    Integer getLineWidth();
    EscPosConfig setLineWidth(Integer lineWidth);
}
