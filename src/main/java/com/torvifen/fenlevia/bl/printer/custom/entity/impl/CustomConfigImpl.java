/*
 * Stores the single address string of CustomConfig behind a getter and setter that both carry the
 * "address" JSON key. A new instance has a null address until it is set, and the setter returns
 * this so calls chain.
 */
package com.torvifen.fenlevia.bl.printer.custom.entity.impl;

import com.torvifen.fenlevia.bl.printer.custom.entity.CustomConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Configuration of the model family, stored on the printer as JSON through the annotated getters
 * and setters.
 */
public class CustomConfigImpl implements CustomConfig {

    private String mAddress;

    public CustomConfigImpl() {
    }

    @Override
    @JSONElement(name = "address", type = String.class)
    public String getAddress() {
        return mAddress;
    }

    @Override
    @JSONElement(name = "address", type = String.class)
    public CustomConfig setAddress(String address) {
        mAddress = address;
        return this;
    }
}
