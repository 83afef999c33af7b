/*
 * The only criterion is an array of ids, which can be both read and set.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

/**
 * Filter on no-show penalties; a null field does not filter.
 */
public interface NoShowReservationFilter extends Parcelable {
	String[] getId();
	NoShowReservationFilter setId(String[] id);
}
