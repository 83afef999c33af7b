/*
 * Only the id criterion has a setter here; the reservation and question id arrays are read-only
 * through this interface.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

/**
 * Filter on reservation answers; a null field does not filter.
 */
public interface ReservationAnswerFilter extends Parcelable {
	String[] getId();
	ReservationAnswerFilter setId(String[] id);
	String[] getIdReservation();
	String[] getIdReservationQuestion();
}
