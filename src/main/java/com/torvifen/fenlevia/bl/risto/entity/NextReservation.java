/*
 * Links a table id to a reservation, kept both as an object and as a String id, as a Parcelable
 * with chaining setters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.Reservation;

/**
 * Contract of NextReservationImpl, as its callers use it.
 */
public interface NextReservation extends Parcelable {
    String getIdReservation();
    String getIdTable();
    /**
     * The reservation object and getIdReservation are separate fields, and this contract does not
     * keep them consistent.
     */
    Reservation getReservation();
    NextReservation setIdReservation(String _idReservation);
    NextReservation setIdTable(String _idTable);
    NextReservation setReservation(Reservation _reservation);
}
