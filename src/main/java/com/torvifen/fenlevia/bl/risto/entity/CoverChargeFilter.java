/*
 * Filter criteria for cover charges, as a Parcelable: id and department arrays, a live flag and
 * Long clock, clock-range and zero-clock values. Setters return CoverChargeFilter so a query can
 * be built in one chain.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of CoverChargeFilterImpl, as its callers use it.
 */
public interface CoverChargeFilter extends Parcelable {
    /**
     * Clock values are boxed Long, so an unset bound is null rather than zero.
     */
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    /**
     * Ids are passed as arrays, which lets one filter match several ids at once.
     */
    String[] getId();
    String[] getIdDepartment();
    Boolean getLive();
    Long getZeroClock();
    CoverChargeFilter setClock(Long clock);
    CoverChargeFilter setClockFrom(Long clockFrom);
    CoverChargeFilter setClockTo(Long clockTo);
    CoverChargeFilter setId(String[] id);
    CoverChargeFilter setIdDepartment(String[] idDepartment);
    CoverChargeFilter setLive(Boolean live);
    CoverChargeFilter setZeroClock(Long zeroClock);
}
