/*
 * Describes a Parcelable category that groups a list of ComandiItem entries with its own option
 * and option-value binding lists, a String id, a description and an Integer position. Setters
 * return ComandiCaterogy so they can be chained.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Contract of ComandiCaterogyImpl, as its callers use it.
 */
public interface ComandiCaterogy extends Parcelable {
    String getDescription();
    String getId();
    List<ComandiItem> getItems();
    List<ComandiOptionBindings> getOptionBindings();
    List<ComandiOptionValueBinding> getOptionValueBindings();
    /**
     * Position is a boxed Integer, so a comparator that sorts categories by it must handle null
     * before unboxing.
     */
    Integer getPosition();
    ComandiCaterogy setDescription(String description);
    ComandiCaterogy setId(String id);
    ComandiCaterogy setItems(List<ComandiItem> items);
    ComandiCaterogy setOptionBindings(List<ComandiOptionBindings> optionBindings);
    ComandiCaterogy setOptionValueBindings(List<ComandiOptionValueBinding> optionValueBindings);
    ComandiCaterogy setPosition(Integer position);
}
