/*
 * Holds scanner query criteria as public fields with final getters. Callers fill the fields
 * directly, and the query side reads them through the getters, which subclasses cannot override.
 */
package com.torvifen.fenlevia.bl.barcodescanner.entity.impl;

/**
 * Barcode scanner query criteria; a null field sets no condition. clock matches scanners changed
 * after that clock.
 */
public class BarcodeScannerFilterImpl {

    public String[] id;

    public Boolean live;

    public Long clock;

    public Boolean active;

    /**
     * Returns the array itself, so changing it afterwards changes the filter.
     */
    public final String[] getId() {
        return id;
    }

    public final Boolean getLive() {
        return live;
    }

    public final Long getClock() {
        return clock;
    }

    public final Boolean getActive() {
        return active;
    }
}
