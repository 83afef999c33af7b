/*
 * Read-only Parcelable filter over FenteMexItemOptionValue records, with id arrays, an option
 * value binding id array, clock values and a live flag.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of FenteMexItemOptionValueFilterImpl, as its callers use it.
 */
public interface FenteMexItemOptionValueFilter extends Parcelable {
    String[] getId();
    String[] getIdFenteMexItem();
    String[] getIdOptionValue();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
    String[] getIdOptionValueBinding();
    Boolean getLive();
}
