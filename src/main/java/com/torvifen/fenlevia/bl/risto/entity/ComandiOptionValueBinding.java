/*
 * Binds an option value to an owner by idOptionValue, carries its own list of ComandiPrice entries
 * and a default flag, as a Parcelable with chaining setters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Contract of ComandiOptionValueBindingImpl, as its callers use it.
 */
public interface ComandiOptionValueBinding extends Parcelable {
    String getId();
    String getIdOptionValue();
    /**
     * isDefault is a boxed Boolean, so code that picks the default value must treat null
     * separately from false.
     */
    Boolean getIsDefault();
    List<ComandiPrice> getPrices();
    ComandiOptionValueBinding setId(String id);
    ComandiOptionValueBinding setIdOptionValue(String idOptionValue);
    ComandiOptionValueBinding setIsDefault(Boolean isDefault);
    ComandiOptionValueBinding setPrices(List<ComandiPrice> prices);
}
