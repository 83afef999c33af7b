/*
 * Gives the sync responses a base with nothing to write, so whatever a subclass writes after
 * calling super.writeToParcel starts at the Parcel's current position.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.sync.entity.SyncResponse;

/**
 * Common base of the sync responses; it holds no state of its own, so nothing of it goes to a
 * Parcel or to JSON.
 */
public class SyncResponseImpl implements SyncResponse {

	public SyncResponseImpl() {
	}

	// Used by the subclasses' Parcel constructors: there is no state here to read.
	public SyncResponseImpl(int i) {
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
