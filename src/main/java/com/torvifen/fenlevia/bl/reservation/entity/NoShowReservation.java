/*
 * Declares the penalty record's id, its amount as an Integer, a currency string and a status.
 * NoShowReservationImpl returns itself from every setter, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.enumeration.NoShowStatus;

/**
 * The penalty charged for a reservation whose guests did not come.
 */
public interface NoShowReservation extends Parcelable {
	String getId();
	NoShowReservation setId(String id);
	Integer getPenalty();
	NoShowReservation setPenalty(Integer penalty);
	String getCurrency();
	NoShowReservation setCurrency(String currency);
	NoShowStatus getStatus();
	NoShowReservation setStatus(NoShowStatus status);
}
