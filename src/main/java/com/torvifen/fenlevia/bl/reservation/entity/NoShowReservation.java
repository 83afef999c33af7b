package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.enumeration.NoShowStatus;

import java.math.BigDecimal;

/**
 * The penalty charged for a reservation whose guests did not come.
 */
public interface NoShowReservation extends Parcelable {
	String getId();
	NoShowReservation setId(String id);
	BigDecimal getPenalty();
	NoShowReservation setPenalty(BigDecimal penalty);
	String getCurrency();
	NoShowReservation setCurrency(String currency);
	NoShowStatus getStatus();
	NoShowReservation setStatus(NoShowStatus status);
}
