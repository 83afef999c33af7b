/*
 * Describes a Parcelable course choice that points to a category and an item by String id and
 * carries a BigDecimal multiplier and price. Setters return ComandiCourseChoice for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Contract of ComandiCourseChoiceImpl, as its callers use it.
 */
public interface ComandiCourseChoice extends Parcelable {
    String getId();
    String getIdCategory();
    String getIdItem();
    /**
     * Multiplier and price use BigDecimal, so decimal amounts stay exact: 0.1 plus 0.2 gives
     * exactly 0.3, with no binary rounding error.
     */
    BigDecimal getMultiplier();
    BigDecimal getPrice();
    ComandiCourseChoice setId(String id);
    ComandiCourseChoice setIdCategory(String idCategory);
    ComandiCourseChoice setIdItem(String idItem);
    ComandiCourseChoice setMultiplier(BigDecimal multiplier);
    ComandiCourseChoice setPrice(BigDecimal price);
}
