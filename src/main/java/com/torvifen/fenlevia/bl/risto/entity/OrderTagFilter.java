/*
 * Filter for order tags. Every criterion is an array, so one query can match several ids,
 * descriptions, positions or orders at once.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of OrderTagFilterImpl, as its callers use it.
 */
public interface OrderTagFilter extends Parcelable {
    String[] getId();
    String[] getDescription();
    Integer[] getPosition();
    String[] getIdOrder();
    OrderTagFilter setId(String[] id);
    OrderTagFilter setDescription(String[] description);
    OrderTagFilter setPosition(Integer[] position);
    OrderTagFilter setIdOrder(String[] idOrder);
}
