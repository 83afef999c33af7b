/*
 * Read-only Parcelable filter over prices, using id arrays for item, sales mode, SKU, option value
 * binding and course choice. It also has clock values and boxed flags for pending, live, local,
 * active, promotional and archived.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of PriceFilterImpl, as its callers use it.
 */
public interface PriceFilter extends Parcelable {
    String[] getId();
    String[] getIdItem();
    String[] getIdSalesMode();
    String[] getIdSku();
    String[] getIdOptionValueBinding();
    Boolean getPending();
    String[] getIdCourseChoice();
    Boolean getLive();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
    Boolean getLocal();
    Boolean getActive();
    Boolean getPromotional();
    Boolean getArchived();
}
