/*
 * Query criteria for tables. The array criteria match any listed value. clock, clockFrom, clockTo,
 * zeroClock and live work as in the other synchronized-entity filters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Contract of TableFilterImpl, as its callers use it.
 */
public interface TableFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    String[] getId();
    String[] getIdOrder();
    /**
     * A single Boolean kept beside the idOrder array; getIdParentNull likewise sits beside the
     * idParent array.
     */
    Boolean getIdOrderNull();
    String[] getIdParent();
    Boolean getIdParentNull();
    String[] getIdRoom();
    String[] getIdTableStatus();
    Boolean getLive();
    /**
     * The only Date criterion here, and a single value rather than an array.
     */
    Date getNextReservationStartTo();
    /**
     * Seats are matched as an Integer array, so several seat counts can be accepted at once.
     */
    Integer[] getSeatsAvailable();
    Long getZeroClock();
    TableFilter setClock(Long mClock);
    TableFilter setClockFrom(Long mClockFrom);
    TableFilter setClockTo(Long mClockTo);
    TableFilter setId(String[] mId);
    TableFilter setIdOrder(String[] mIdOrder);
    TableFilter setIdOrderNull(Boolean mIdOrderNull);
    TableFilter setIdParent(String[] mIdParent);
    TableFilter setIdParentNull(Boolean mIdParentNull);
    TableFilter setIdRoom(String[] mIdRoom);
    TableFilter setIdTableStatus(String[] mIdTableStatus);
    TableFilter setLive(Boolean mLive);
    TableFilter setNextReservationStartTo(Date mNextReservationStartTo);
    TableFilter setSeatsAvailable(Integer[] mSeatsAvailable);
    TableFilter setZeroClock(Long mZeroClock);
}
