/*
 * Filter criteria for order items, as a Parcelable: id, parent-menu-item, order and SKU id arrays,
 * a live flag and Long clock bounds. Setters return OrderItemFilter for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of OrderItemFilterImpl, as its callers use it.
 */
public interface OrderItemFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    String[] getId();
    /**
     * Filtering by menu order item id picks out the entries that belong to given menu lines.
     */
    String[] getIdMenuOrderItem();
    String[] getIdOrder();
    String[] getIdSku();
    Boolean getLive();
    Long getZeroClock();
    OrderItemFilter setClock(Long _clock);
    OrderItemFilter setClockFrom(Long _clockFrom);
    OrderItemFilter setClockTo(Long _clockTo);
    OrderItemFilter setId(String[] _id);
    OrderItemFilter setIdMenuOrderItem(String[] _idMenuOrderItem);
    OrderItemFilter setIdOrder(String[] _idOrder);
    OrderItemFilter setIdSku(String[] _idSku);
    OrderItemFilter setLive(Boolean _live);
    OrderItemFilter setZeroClock(Long _zeroClock);
}
