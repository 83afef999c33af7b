/*
 * Filter for upcoming reservations by an array of table ids and a single Date upper bound, as a
 * Parcelable with chaining setters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Contract of NextReservationFilterImpl, as its callers use it.
 */
public interface NextReservationFilter extends Parcelable {
    /**
     * An array of table ids lets one query cover several tables.
     */
    String[] getIdTable();
    Date getStartTo();
    NextReservationFilter setIdTable(String[] idTable);
    NextReservationFilter setStartTo(Date startTo);
}
