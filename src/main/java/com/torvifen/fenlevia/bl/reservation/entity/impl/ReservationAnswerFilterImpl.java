/*
 * Implements the reservation-answer filter as three public string arrays, written and read in the
 * order id, idReservation, idReservationQuestion. Only id has a setter. The other two arrays are
 * set through their public fields, because the interface gives them getters alone.
 */
package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswerFilter;

/**
 * Filter on reservation answers; a null field does not filter.
 */
public class ReservationAnswerFilterImpl implements ReservationAnswerFilter {
	public static final Parcelable.Creator<ReservationAnswerFilter> CREATOR = new Parcelable.Creator<ReservationAnswerFilter>() {
		@Override
		public ReservationAnswerFilter createFromParcel(Parcel in) {
			return new ReservationAnswerFilterImpl(in);
		}

		@Override
		public ReservationAnswerFilter[] newArray(int size) {
			return new ReservationAnswerFilter[size];
		}
	};

	public String[] id;
	public String[] idReservation;
	public String[] idReservationQuestion;

	public ReservationAnswerFilterImpl() {
	}

	/**
	 * createStringArray returns null for an array written as null, so criteria left unset stay
	 * unset. The three reads must keep writeToParcel's order.
	 */
	public ReservationAnswerFilterImpl(Parcel in) {
		id = in.createStringArray();
		idReservation = in.createStringArray();
		idReservationQuestion = in.createStringArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeStringArray(id);
		out.writeStringArray(idReservation);
		out.writeStringArray(idReservationQuestion);
	}

	@Override
	public String[] getId() {
		return id;
	}

	@Override
	public ReservationAnswerFilter setId(String[] id) {
		this.id = id;
		return this;
	}

	@Override
	public String[] getIdReservation() {
		return idReservation;
	}

	@Override
	public String[] getIdReservationQuestion() {
		return idReservationQuestion;
	}
}
