/*
 * Holds an ePOS printer's address and connection kind, both null until set. Each getter and setter
 * pair carries the same JSONElement name and type, so one JSON key maps to one field in both
 * directions.
 */
package com.torvifen.fenlevia.bl.printer.epson.entity.impl;

import com.torvifen.fenlevia.bl.printer.epson.entity.EPOSConfig;
import com.torvifen.fenlevia.bl.printer.epson.entity.enumeration.EPOSDeviceType;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Configuration of the model family, stored on the printer as JSON through the annotated getters
 * and setters.
 */
public class EPOSConfigImpl implements EPOSConfig {

    private String mAddress;
    private EPOSDeviceType mDeviceType;

    public EPOSConfigImpl() {
    }

    @Override
    @JSONElement(name = "address", type = String.class)
    public String getAddress() {
        return mAddress;
    }

    @Override
    @JSONElement(name = "address", type = String.class)
    public EPOSConfig setAddress(String address) {
        mAddress = address;
        // Returning this lets new
        // EPOSConfigImpl().setAddress(a).setDeviceType(EPOSDeviceType.BLUETOOTH) build a complete
        // config in one expression.
        return this;
    }

    @Override
    @JSONElement(name = "deviceType", type = EPOSDeviceType.class)
    public EPOSDeviceType getDeviceType() {
        return mDeviceType;
    }

    @Override
    @JSONElement(name = "deviceType", type = EPOSDeviceType.class)
    public EPOSConfig setDeviceType(EPOSDeviceType deviceType) {
        mDeviceType = deviceType;
        return this;
    }
}
