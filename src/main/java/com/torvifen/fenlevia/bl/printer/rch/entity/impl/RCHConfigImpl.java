/*
 * Keeps an RCH printer's address and port as strings, both null until set. Each getter and setter
 * pair shares one JSONElement key, so one JSON key maps to one field in both directions.
 */
package com.torvifen.fenlevia.bl.printer.rch.entity.impl;

import com.torvifen.fenlevia.bl.printer.rch.entity.RCHConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Configuration of the model family, stored on the printer as JSON through the annotated getters
 * and setters.
 */
public class RCHConfigImpl implements RCHConfig {

    private String mAddress;
    /**
     * Kept as a String, so any text is stored unchanged. No numeric parsing or range check happens
     * here.
     */
    private String mPort;

    public RCHConfigImpl() {
    }

    @Override
    @JSONElement(name = "address", type = String.class)
    public String getAddress() {
        return mAddress;
    }

    @Override
    @JSONElement(name = "address", type = String.class)
    public RCHConfig setAddress(String address) {
        mAddress = address;
        return this;
    }

    @Override
    @JSONElement(name = "port", type = String.class)
    public String getPort() {
        return mPort;
    }

    @Override
    @JSONElement(name = "port", type = String.class)
    public RCHConfig setPort(String port) {
        mPort = port;
        return this;
    }
}
