/*
 * Query criteria for rooms. The id and cover-charge id arrays match any listed value. It also has
 * the clock, clockFrom, clockTo, zeroClock and live values common to the synchronized-entity
 * filters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of RoomFilterImpl, as its callers use it.
 */
public interface RoomFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    String[] getId();
    String[] getIdCoverCharge();
    Boolean getLive();
    Long getZeroClock();
    RoomFilter setClock(Long pClock);
    RoomFilter setClockFrom(Long pClockFrom);
    RoomFilter setClockTo(Long pClockTo);
    RoomFilter setId(String[] pId);
    RoomFilter setIdCoverCharge(String[] pIdCoverCharge);
    RoomFilter setLive(Boolean pLive);
    RoomFilter setZeroClock(Long pZeroClock);
}
