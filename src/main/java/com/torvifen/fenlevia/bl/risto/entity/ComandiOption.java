/*
 * Describes a Parcelable option with an id, a description and its list of ComandiOptionValue
 * entries. Setters return ComandiOption for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Contract of ComandiOptionImpl, as its callers use it.
 */
public interface ComandiOption extends Parcelable {
    String getDescription();
    String getId();
    /**
     * The values are held directly in this list, while items and categories refer to options
     * through binding objects.
     */
    List<ComandiOptionValue> getOptionValues();
    ComandiOption setDescription(String description);
    ComandiOption setId(String id);
    ComandiOption setOptionValues(List<ComandiOptionValue> optionValues);
}
