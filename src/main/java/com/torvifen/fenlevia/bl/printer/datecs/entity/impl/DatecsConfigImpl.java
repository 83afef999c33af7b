/*
 * Plain holder for the three DatecsConfig strings: address, username and password. Each sits
 * behind a getter and a setter annotated with the same JSON key. Nothing is validated or defaulted
 * here, so a new instance has all three null until they are set. Setters return this for chaining.
 */
package com.torvifen.fenlevia.bl.printer.datecs.entity.impl;

import com.torvifen.fenlevia.bl.printer.datecs.entity.DatecsConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Configuration of the model family, stored on the printer as JSON through the annotated getters
 * and setters.
 */
public class DatecsConfigImpl implements DatecsConfig {

    private String mAddress;
    private String mUsername;
    private String mPassword;

    public DatecsConfigImpl() {
    }

    @Override
    @JSONElement(name = "address", type = String.class)
    public String getAddress() {
        return mAddress;
    }

    /**
     * Same "address" key as getAddress; if one is renamed without the other, the getter and setter
     * end up under different keys.
     */
    @Override
    @JSONElement(name = "address", type = String.class)
    public DatecsConfig setAddress(String address) {
        mAddress = address;
        return this;
    }

    @Override
    @JSONElement(name = "username", type = String.class)
    public String getUsername() {
        return mUsername;
    }

    @Override
    @JSONElement(name = "username", type = String.class)
    public DatecsConfig setUsername(String username) {
        mUsername = username;
        return this;
    }

    @Override
    @JSONElement(name = "password", type = String.class)
    public String getPassword() {
        return mPassword;
    }

    /**
     * Stores the password as given, with no change or check.
     */
    @Override
    @JSONElement(name = "password", type = String.class)
    public DatecsConfig setPassword(String password) {
        mPassword = password;
        return this;
    }
}
