/*
 * Criteria are read-only apart from the live flag, which has a setter that returns the filter.
 * Clock criteria come as one exact value, a from/to pair and a separate zeroClock, all boxed Long.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Option value binding filter; a null value takes no part in the query. The id filter matches
 * bindings of an item or of a category.
 */
public interface OptionValueBindingFilter extends Parcelable {
    String[] getId();
    IdCategoryIdItemOrFilter getIdFilter();
    String[] getIdItem();
    String[] getIdCategory();
    String[] getIdOptionValue();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
    Boolean getLocal();
    Boolean getLive();
    Boolean getAvailable();
    Boolean getEnableForKiosk();
    OptionValueBindingFilter setLive(Boolean live);
}
