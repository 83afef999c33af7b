/*
 * Query criteria for order summaries. The array fields match any listed value. clock, clockFrom,
 * clockTo and zeroClock are single Longs and live is a Boolean, the same set that RoomFilter,
 * TableFilter and the other filters use.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of OrderSummaryFilterImpl, as its callers use it.
 */
public interface OrderSummaryFilter extends Parcelable {
    Boolean getLive();
    Long getClockTo();
    Long getClockFrom();
    Long getClock();
    String[] getIdOpenerUser();
    String[] getIdTable();
    Integer[] getCovers();
    String[] getId();
    Long getZeroClock();
    OrderSummaryFilter setLive(Boolean live);
    OrderSummaryFilter setClock(Long clock);
    OrderSummaryFilter setClockFrom(Long clockFrom);
    OrderSummaryFilter setClockTo(Long clockTo);
    OrderSummaryFilter setIdOpenerUser(String[] idOpenerUser);
    OrderSummaryFilter setIdTable(String[] idTable);
    OrderSummaryFilter setCovers(Integer[] covers);
    OrderSummaryFilter setId(String[] id);
    OrderSummaryFilter setZeroClock(Long zeroClock);
}
