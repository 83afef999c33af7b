/*
 * Holds a no-show penalty's id, amount, currency and status in public fields and serves both
 * Parcel transport and the JSON serializer. writeToParcel writes the four fields with writeValue,
 * and the Parcel constructor reads them back in the same order. The JSONElement annotations on
 * each getter and setter give the pair one JSON key and type. Setters return this for chaining.
 */
package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.NoShowReservation;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.NoShowStatus;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The penalty charged for a reservation whose guests did not come.
 */
public class NoShowReservationImpl implements NoShowReservation {
	public static final Parcelable.Creator<NoShowReservation> CREATOR = new Parcelable.Creator<NoShowReservation>() {
		@Override
		public NoShowReservation createFromParcel(Parcel in) {
			return new NoShowReservationImpl(in);
		}

		@Override
		public NoShowReservation[] newArray(int size) {
			return new NoShowReservation[size];
		}
	};

	public String id;
	public Integer penalty;
	public String currency;
	public NoShowStatus status;

	public NoShowReservationImpl() {
	}

	/**
	 * The read order id, penalty, currency, status must match writeToParcel. Swapping id and
	 * currency, both Strings, would not fail; it would silently exchange the two values.
	 */
	public NoShowReservationImpl(Parcel in) {
		id = (String) in.readValue(String.class.getClassLoader());
		penalty = (Integer) in.readValue(Integer.class.getClassLoader());
		currency = (String) in.readValue(String.class.getClassLoader());
		// The status enum travels as a Serializable value, and a null status comes back as null.
		status = (NoShowStatus) in.readValue(NoShowStatus.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
		out.writeValue(penalty);
		out.writeValue(currency);
		out.writeValue(status);
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return id;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public NoShowReservation setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	@JSONElement(name = "penalty", type = Integer.class)
	public Integer getPenalty() {
		return penalty;
	}

	@Override
	@JSONElement(name = "penalty", type = Integer.class)
	public NoShowReservation setPenalty(Integer penalty) {
		this.penalty = penalty;
		return this;
	}

	@Override
	@JSONElement(name = "currency", type = String.class)
	public String getCurrency() {
		return currency;
	}

	@Override
	@JSONElement(name = "currency", type = String.class)
	public NoShowReservation setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	@Override
	@JSONElement(name = "status", type = NoShowStatus.class)
	public NoShowStatus getStatus() {
		return status;
	}

	@Override
	@JSONElement(name = "status", type = NoShowStatus.class)
	public NoShowReservation setStatus(NoShowStatus status) {
		this.status = status;
		return this;
	}
}
