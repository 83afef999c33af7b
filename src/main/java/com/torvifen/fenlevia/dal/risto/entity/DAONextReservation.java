/*
 * Parcelable pair of a table id and a reservation id, with no sync state.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

/**
 * Contract of DAONextReservationImpl, as its callers use it.
 */
public interface DAONextReservation extends Parcelable {
    String getIdTable();
    String getIdReservation();
}
