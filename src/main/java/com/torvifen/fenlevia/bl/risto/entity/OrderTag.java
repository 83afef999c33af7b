/*
 * A tag linked to an order through idOrder, with a description, a position and a seats number. It
 * is Parcelable and its setters chain.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of OrderTagImpl, as its callers use it.
 */
public interface OrderTag extends Parcelable {
    String getId();
    String getDescription();
    Integer getPosition();
    String getIdOrder();
    Integer getSeatsNumber();
    OrderTag setId(String id);
    OrderTag setDescription(String description);
    OrderTag setPosition(Integer position);
    OrderTag setIdOrder(String idOrder);
    OrderTag setSeatsNumber(Integer seatsNumber);
}
