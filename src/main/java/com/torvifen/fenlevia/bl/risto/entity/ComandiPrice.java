/*
 * Describes a Parcelable price that is tied to a sales mode by String id and holds both a
 * BigDecimal absolute price and a BigDecimal percentage price, with chaining setters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Contract of ComandiPriceImpl, as its callers use it.
 */
public interface ComandiPrice extends Parcelable {
    String getId();
    String getIdSalesMode();
    /**
     * Percentage and absolute price are separate fields, and this contract does not say which one
     * applies when both are set.
     */
    BigDecimal getPercentagePrice();
    BigDecimal getPrice();
    ComandiPrice setId(String id);
    ComandiPrice setIdSalesMode(String idSalesMode);
    ComandiPrice setPercentagePrice(BigDecimal percentagePrice);
    ComandiPrice setPrice(BigDecimal price);
}
