/*
 * Selects reservation questions by id, by type and by live flag, and by clock, clockFrom, clockTo
 * and zeroClock values. Types are given as strings rather than as ReservationQuestionType values.
 * Every criterion has a getter and a setter that returns the filter, so a query can be built in
 * one chained expression.
 */
package com.torvifen.fenlevia.bl.reservation.entity;

import android.os.Parcelable;

/**
 * Reservation question filter as the rest of the program sees it; ReservationQuestionFilterImpl holds the data.
 */
public interface ReservationQuestionFilter extends Parcelable {
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	String[] getId();
	Boolean getLive();
	String[] getReservationQuestionType();
	Long getZeroClock();
	ReservationQuestionFilter setClock(Long clock);
	ReservationQuestionFilter setClockFrom(Long clockFrom);
	ReservationQuestionFilter setClockTo(Long clockTo);
	ReservationQuestionFilter setId(String[] id);
	ReservationQuestionFilter setLive(Boolean live);
	ReservationQuestionFilter setReservationQuestionType(String[] reservationQuestionType);
	ReservationQuestionFilter setZeroClock(Long zeroClock);
}
