/*
 * Holds a reservation id, a table id and a Reservation object, and carries them across an Android
 * Parcel. writeToParcel and the Parcel constructor handle the three fields in the same order, and
 * CREATOR passes unparcelling to that constructor. The fluent setters return the same instance so
 * calls can be chained.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.risto.entity.NextReservation;

public class NextReservationImpl implements NextReservation {

	private String mIdReservation;
	private String mIdTable;
	private Reservation mReservation;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each field goes through writeValue, which tags its type, so null values come back as null.
	 * The Parcel constructor must read them back in exactly this order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(mIdReservation);
		dest.writeValue(mIdTable);
		dest.writeValue(mReservation);
	}

	public NextReservationImpl() {
	}

	public NextReservationImpl(String _idReservation, String _idTable, Reservation _reservation) {
		mIdReservation = _idReservation;
		mIdTable = _idTable;
		mReservation = _reservation;
	}

	public NextReservationImpl(Parcel in) {
		mIdReservation = (String) in.readValue(String.class.getClassLoader());
		mIdTable = (String) in.readValue(String.class.getClassLoader());
		mReservation = (Reservation) in.readValue(Reservation.class.getClassLoader());
	}

	/**
	 * Declared against the interface, so createFromParcel yields a NextReservation backed by this
	 * class.
	 */
	public static final Parcelable.Creator<NextReservation> CREATOR = new Parcelable.Creator<NextReservation>() {
		@Override
		public NextReservation createFromParcel(Parcel in) {
			return new NextReservationImpl(in);
		}

		@Override
		public NextReservation[] newArray(int size) {
			return new NextReservation[size];
		}
	};

	@Override
	public String getIdReservation() {
		return mIdReservation;
	}

	@Override
	public String getIdTable() {
		return mIdTable;
	}

	@Override
	public Reservation getReservation() {
		return mReservation;
	}

	@Override
	public NextReservation setIdReservation(String _idReservation) {
		mIdReservation = _idReservation;
		return this;
	}

	@Override
	public NextReservation setIdTable(String _idTable) {
		mIdTable = _idTable;
		return this;
	}

	@Override
	public NextReservation setReservation(Reservation _reservation) {
		mReservation = _reservation;
		return this;
	}
}
