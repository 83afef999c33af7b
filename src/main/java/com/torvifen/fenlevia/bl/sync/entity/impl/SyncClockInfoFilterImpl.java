/*
 * Carries a single string id through an Android Parcel: writeToParcel writes the id as one value,
 * and CREATOR builds an empty instance with the int constructor and then reads that value straight
 * into the public field.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.SyncClockInfoFilter;

public class SyncClockInfoFilterImpl implements SyncClockInfoFilter {

	public String id;

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// A null id is written as well and reads back as null.
		dest.writeValue(id);
	}

	// Used by CREATOR; the argument is ignored.
	public SyncClockInfoFilterImpl(int i) {
	}

	public SyncClockInfoFilterImpl() {
	}

	public static final Parcelable.Creator<SyncClockInfoFilter> CREATOR = new Parcelable.Creator() {
		public SyncClockInfoFilter createFromParcel(Parcel in) {
			SyncClockInfoFilterImpl impl = new SyncClockInfoFilterImpl(0);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		public SyncClockInfoFilter[] newArray(int size) {
			return new SyncClockInfoFilter[size];
		}
	};
}
