/*
 * Holds a currency code and its Integer number of decimals as a Parcelable with chaining setters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of CurrencyImpl, as its callers use it.
 */
public interface Currency extends Parcelable {
    String getCode();
    /**
     * Decimals is a boxed Integer, so code that uses it for rounding, for example setScale(2) for
     * a currency with 2 decimals, must handle null first.
     */
    Integer getDecimals();
    Currency setCode(String code);
    Currency setDecimals(Integer decimals);
}
