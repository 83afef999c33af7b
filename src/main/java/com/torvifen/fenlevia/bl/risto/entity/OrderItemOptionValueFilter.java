/*
 * Filter criteria for order-item option values, as a Parcelable: id, order-item and option-value
 * id arrays, Long clock bounds and a live flag. Setters return OrderItemOptionValueFilter for
 * chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of OrderItemOptionValueFilterImpl, as its callers use it.
 */
public interface OrderItemOptionValueFilter extends Parcelable {
    /**
     * Array fields let one filter match several ids at once.
     */
    String[] getId();
    String[] getIdOrderItem();
    String[] getIdOptionValue();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
    Boolean getLive();
    OrderItemOptionValueFilter setId(String[] id);
    OrderItemOptionValueFilter setIdOrderItem(String[] idOrderItem);
    OrderItemOptionValueFilter setIdOptionValue(String[] idOptionValue);
    OrderItemOptionValueFilter setClock(Long clock);
    OrderItemOptionValueFilter setClockFrom(Long clockFrom);
    OrderItemOptionValueFilter setClockTo(Long clockTo);
    OrderItemOptionValueFilter setZeroClock(Long zeroClock);
    OrderItemOptionValueFilter setLive(Boolean live);
}
