/*
 * Implements the no-show filter as a single public id array that travels between components as a
 * Parcel. CREATOR builds instances through the Parcel constructor and gives the arrays it makes
 * the interface type.
 */
package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.NoShowReservationFilter;

/**
 * Filter on no-show penalties; a null field does not filter.
 */
public class NoShowReservationFilterImpl implements NoShowReservationFilter {
	public static final Parcelable.Creator<NoShowReservationFilter> CREATOR = new Parcelable.Creator<NoShowReservationFilter>() {
		@Override
		public NoShowReservationFilter createFromParcel(Parcel in) {
			return new NoShowReservationFilterImpl(in);
		}

		@Override
		public NoShowReservationFilter[] newArray(int size) {
			return new NoShowReservationFilter[size];
		}
	};

	public String[] id;

	public NoShowReservationFilterImpl() {
	}

	public NoShowReservationFilterImpl(Parcel in) {
		// createStringArray returns null when writeToParcel wrote a null array, so an unset filter
		// stays unset on the other side.
		id = in.createStringArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeStringArray(id);
	}

	@Override
	public String[] getId() {
		return id;
	}

	@Override
	public NoShowReservationFilter setId(String[] id) {
		this.id = id;
		return this;
	}
}
