/*
 * Adds a count of unresolved conflicts to the response data of SyncNotErrorResponseImpl, for JSON
 * mapping and Parcel transfer. The count is appended after everything the superclass writes,
 * including its news map. On reading, the Parcel constructor hands the inherited part to the
 * superclass, and CREATOR reads the count afterwards.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.SyncConflictResponse;

import org.daltelin.framework.serialization.JSONElement;

public class SyncConflictResponseImpl extends SyncNotErrorResponseImpl implements SyncConflictResponse {
	public Long totalUnresolvedConflictsCount;

	@JSONElement(name = "totalUnresolvedConflictsCount", type = Long.class)
	public Long getTotalUnresolvedConflictsCount() {
		return totalUnresolvedConflictsCount;
	}

	@JSONElement(name = "totalUnresolvedConflictsCount", type = Long.class)
	public SyncConflictResponse setTotalUnresolvedConflictsCount(Long totalUnresolvedConflictsCount) {
		this.totalUnresolvedConflictsCount = totalUnresolvedConflictsCount;
		return this;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(totalUnresolvedConflictsCount);
	}

	public SyncConflictResponseImpl(Parcel in) {
		// Reads only the inherited fields, ending after the news map; CREATOR then reads the
		// unresolved count that follows.
		super(in);
	}

	public SyncConflictResponseImpl() {
	}

	public static final Parcelable.Creator<SyncConflictResponse> CREATOR = new Parcelable.Creator() {
		public SyncConflictResponse createFromParcel(Parcel in) {
			SyncConflictResponseImpl impl = new SyncConflictResponseImpl(in);
			// A null count was written with writeValue and reads back as null.
			impl.totalUnresolvedConflictsCount = (Long) in.readValue(Long.class.getClassLoader());
			return impl;
		}

		public SyncConflictResponse[] newArray(int size) {
			return new SyncConflictResponse[size];
		}
	};
}
