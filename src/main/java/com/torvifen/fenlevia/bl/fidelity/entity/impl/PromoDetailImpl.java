/*
 * Gives promo detail subclasses a Parcelable base whose writeToParcel writes nothing, so a
 * subclass's parceled form holds only what the subclass writes itself.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.fidelity.entity.PromoDetail;

/**
 * Common base of the promo details; it holds no state of its own.
 */
public class PromoDetailImpl implements PromoDetail {

	public PromoDetailImpl() {
	}

	// Used by the subclasses' Parcel creators: there is no state here to read.
	public PromoDetailImpl(int i) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Nothing of this class goes to the Parcel.
	}
}
