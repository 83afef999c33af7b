/*
 * Read-only parcelable criteria for querying sales modes: id and type arrays, a live flag and four
 * clock values.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of SalesModeFilterImpl, as its callers use it.
 */
public interface SalesModeFilter extends Parcelable {
    String[] getId();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
    Boolean getLive();
    String[] getSalesModeType();
}
