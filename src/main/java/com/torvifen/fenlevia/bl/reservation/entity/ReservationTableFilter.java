/*
 * Selects reservation tables by arrays of ids, reservation ids, room ids and table ids. Each array
 * has a setter that returns the filter for chaining.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

/**
 * Reservation table filter as the rest of the program sees it; ReservationTableFilterImpl holds the data.
 */
public interface ReservationTableFilter extends Parcelable {
	String[] getId();
	String[] getIdReservation();
	String[] getIdRoom();
	String[] getIdTable();
	ReservationTableFilter setId(String[] id);
	ReservationTableFilter setIdReservation(String[] idReservation);
	ReservationTableFilter setIdRoom(String[] idRoom);
	ReservationTableFilter setIdTable(String[] idTable);
}
