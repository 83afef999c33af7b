/*
 * Filter criteria for orders, as a Parcelable: arrays of codes, ids, cover-charge, cover-table,
 * order-lock and table ids, a status array, one order-summary id, live and without-table flags,
 * and Long clock bounds. Setters return OrderFilter so a query can be built in one chain.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of OrderFilterImpl, as its callers use it.
 */
public interface OrderFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    /**
     * Array fields let one filter match several values at once.
     */
    String[] getCode();
    String[] getId();
    String[] getIdCoverCharge();
    String[] getIdCoverTable();
    String[] getIdOrderLock();
    /**
     * The order-summary id is a single String, unlike the other id fields, so only one summary can
     * be matched per filter.
     */
    String getIdOrderSummary();
    String[] getIdTable();
    Boolean getLive();
    /**
     * The order-without-table flag is a boxed Boolean, so null leaves the flag unset, which is
     * different from false.
     */
    Boolean getOrderWithoutTable();
    /**
     * Status values are free Strings, so the compiler checks none of them.
     */
    String[] getStatus();
    Long getZeroClock();
    OrderFilter setClock(Long _clock);
    OrderFilter setClockFrom(Long _clockFrom);
    OrderFilter setClockTo(Long _clockTo);
    OrderFilter setCode(String[] _code);
    OrderFilter setId(String[] _id);
    OrderFilter setIdCoverCharge(String[] _idCoverCharge);
    OrderFilter setIdCoverTable(String[] _idCoverTable);
    OrderFilter setIdOrderLock(String[] _idOrderLock);
    OrderFilter setIdOrderSummary(String _idOrderSummary);
    OrderFilter setIdTable(String[] _idTable);
    OrderFilter setLive(Boolean _live);
    OrderFilter setOrderWithoutTable(Boolean _orderWithoutTable);
    OrderFilter setStatus(String[] _status);
    OrderFilter setZeroClock(Long _zeroClock);
}
