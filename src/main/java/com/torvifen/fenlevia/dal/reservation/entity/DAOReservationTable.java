/*
 * Ties a reservation to one table and its room by id, with a seat count and a fully-reserved flag.
 */
package com.torvifen.fenlevia.dal.reservation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the reservation_table table: a table held for a reservation.
 */
public interface DAOReservationTable extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdReservation();
    String getIdTable();
    String getIdRoom();
    Integer getSeats();
    Boolean getFullyReserved();
}
