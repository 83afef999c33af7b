/*
 * Read-only parcelable criteria over taxes: a description, id and external id arrays, live and
 * local flags, and four clock values.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of TaxFilterImpl, as its callers use it.
 */
public interface TaxFilter extends Parcelable {
    String getDescription();
    Long getClockFrom();
    String[] getId();
    Long getZeroClock();
    Boolean getLive();
    Long getClockTo();
    String[] getExternalId();
    Long getClock();
    Boolean getLocal();
}
