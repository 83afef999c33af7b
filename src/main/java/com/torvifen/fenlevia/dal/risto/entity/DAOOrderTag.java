/*
 * Parcelable tag on an order with a description, a position and a seat count; it carries no sync
 * state.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

/**
 * Contract of DAOOrderTagImpl, as its callers use it.
 */
public interface DAOOrderTag extends Parcelable {
    String getId();
    String getDescription();
    Integer getPosition();
    String getIdOrder();
    Integer getSeatsNumber();
}
