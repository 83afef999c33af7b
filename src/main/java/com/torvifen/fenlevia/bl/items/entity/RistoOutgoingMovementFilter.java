/*
 * Read-only Parcelable filter over outgoing movements, using id arrays for movement, stock status,
 * order and SKU. It also has clock values, a live flag and a datetime range bounded by
 * getDatetimeFrom and getDatetimeTo.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Contract of RistoOutgoingMovementFilterImpl, as its callers use it.
 */
public interface RistoOutgoingMovementFilter extends Parcelable {
    String[] getId();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
    Boolean getLive();
    String[] getIdStockStatus();
    String[] getIdOrder();
    String[] getIdSku();
    Date getDatetimeFrom();
    Date getDatetimeTo();
}
