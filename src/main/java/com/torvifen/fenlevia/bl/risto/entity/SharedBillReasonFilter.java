/*
 * Query criteria for shared bill reasons: id and description arrays, plus the clock, clockFrom,
 * clockTo, zeroClock and live values used by the other filters. Getters and setters alternate
 * here, but the fields match those of the other filters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of SharedBillReasonFilterImpl, as its callers use it.
 */
public interface SharedBillReasonFilter extends Parcelable {
    String[] getId();
    SharedBillReasonFilter setId(String[] id);
    String[] getDescription();
    SharedBillReasonFilter setDescription(String[] description);
    Long getClock();
    SharedBillReasonFilter setClock(Long clock);
    Long getClockFrom();
    SharedBillReasonFilter setClockFrom(Long clockFrom);
    Long getClockTo();
    SharedBillReasonFilter setClockTo(Long clockTo);
    Long getZeroClock();
    SharedBillReasonFilter setZeroClock(Long zeroClock);
    Boolean getLive();
    SharedBillReasonFilter setLive(Boolean live);
}
