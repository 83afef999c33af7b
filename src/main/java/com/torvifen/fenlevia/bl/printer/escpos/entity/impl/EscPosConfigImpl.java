/*
 * Stores an ESC/POS printer's address, connection kind and line width, all null until set. Each
 * getter and setter pair shares one JSONElement name and type. That ties a JSON key to a single
 * field for both reading and writing.
 */
package com.torvifen.fenlevia.bl.printer.escpos.entity.impl;

import com.torvifen.fenlevia.bl.printer.escpos.entity.EscPosConfig;
import com.torvifen.fenlevia.bl.printer.escpos.entity.enumeration.ESCPOSDeviceType;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Configuration of the model family, stored on the printer as JSON through the annotated getters
 * and setters.
 */
public class EscPosConfigImpl implements EscPosConfig {

    private String mAddress;
    private ESCPOSDeviceType mDeviceType;
    /**
     * A boxed Integer, so an unset width stays null. This class enforces no range on the value.
     */
    private Integer mLineWidth;

    public EscPosConfigImpl() {
    }

    @Override
    @JSONElement(name = "address", type = String.class)
    public String getAddress() {
        return mAddress;
    }

    @Override
    @JSONElement(name = "address", type = String.class)
    public EscPosConfig setAddress(String address) {
        mAddress = address;
        return this;
    }

    @Override
    @JSONElement(name = "deviceType", type = ESCPOSDeviceType.class)
    public ESCPOSDeviceType getDeviceType() {
        return mDeviceType;
    }

    @Override
    @JSONElement(name = "deviceType", type = ESCPOSDeviceType.class)
    public EscPosConfig setDeviceType(ESCPOSDeviceType deviceType) {
        mDeviceType = deviceType;
        return this;
    }

    @Override
    @JSONElement(name = "lineWidth", type = Integer.class)
    public Integer getLineWidth() {
        return mLineWidth;
    }

    @Override
    @JSONElement(name = "lineWidth", type = Integer.class)
    public EscPosConfig setLineWidth(Integer lineWidth) {
        mLineWidth = lineWidth;
        // Returns this, so setAddress, setDeviceType and setLineWidth can be chained when building
        // a config.
        return this;
    }
}
