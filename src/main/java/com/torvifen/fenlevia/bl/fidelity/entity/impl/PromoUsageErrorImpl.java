/*
 * A Parcelable holder with no fields. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so every unparceled instance is a fresh empty object, the same as one made with
 * the no-argument constructor.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.PromoUsageError;

/**
 * What the fidelity service answers when app promo usages are saved.
 */
public class PromoUsageErrorImpl implements PromoUsageError {
	/**
	 * CREATOR lets Android rebuild the type by name from a Parcel; newArray returns an array of
	 * the interface type.
	 */
	public static final Parcelable.Creator<PromoUsageError> CREATOR = new Parcelable.Creator<PromoUsageError>() {
		@Override
		public PromoUsageError createFromParcel(Parcel in) {
			return new PromoUsageErrorImpl(in);
		}

		@Override
		public PromoUsageError[] newArray(int size) {
			return new PromoUsageError[size];
		}
	};


	public PromoUsageErrorImpl() {
	}

	public PromoUsageErrorImpl(Parcel in) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}
