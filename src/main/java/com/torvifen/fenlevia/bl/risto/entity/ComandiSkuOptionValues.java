/*
 * Links a SKU to one option value by String id, as a Parcelable with chaining setters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of ComandiSkuOptionValuesImpl, as its callers use it.
 */
public interface ComandiSkuOptionValues extends Parcelable {
    String getId();
    String getIdOptionValue();
    ComandiSkuOptionValues setId(String id);
    ComandiSkuOptionValues setIdOptionValue(String idOptionValue);
}
