/*
 * Extends the not-error response with the conflicts the server resolved, grouped by entity list.
 * The Parcel format builds on the superclass: the constructor calls super(in) first and
 * writeToParcel calls super first, so the superclass fields always come before the conflict map.
 * Changing the order on one side alone would shift every later read.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.SingleEntityConflict;
import com.torvifen.fenlevia.bl.sync.entity.SyncSuccessResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Success response: the not-error fields, then the resolved conflicts written as key/list pairs
 * after their count (-1 for none). The conflicts are filled from the raw JSON by
 * SyncResponseJsonSerializer.
 */
public class SyncSuccessResponseImpl extends SyncNotErrorResponseImpl implements SyncSuccessResponse {
	/**
	 * Typed on the SyncSuccessResponse interface, so unparceling yields the interface type.
	 */
	public static final Parcelable.Creator<SyncSuccessResponse> CREATOR = new Parcelable.Creator<SyncSuccessResponse>() {
		@Override
		public SyncSuccessResponse createFromParcel(Parcel in) {
			return new SyncSuccessResponseImpl(in);
		}

		@Override
		public SyncSuccessResponse[] newArray(int size) {
			return new SyncSuccessResponse[size];
		}
	};

	/**
	 * Null stays distinct from an empty map: null is written as a count of -1, an empty map as 0.
	 */
	public Map<SyncEntityList, List<SingleEntityConflict>> resolvedConflicts;

	public SyncSuccessResponseImpl() {
	}

	public SyncSuccessResponseImpl(Parcel in) {
		super(in);
		int size = in.readInt();
		if (size >= 0) {
			resolvedConflicts = new HashMap<SyncEntityList, List<SingleEntityConflict>>();
			for (int i = 0; i < size; i++) {
				SyncEntityList key = (SyncEntityList) in.readValue(SyncEntityList.class.getClassLoader());
				// The SingleEntityConflictImpl class loader lets the conflict objects in the list
				// be resolved; the cast is unchecked.
				resolvedConflicts.put(key, (List<SingleEntityConflict>) in.readValue(SingleEntityConflictImpl.class.getClassLoader()));
			}
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Example: two keys write 2, then key1, list1, key2, list2; the constructor reads the
		// count and loops that many times.
		if (resolvedConflicts != null) {
			dest.writeInt(resolvedConflicts.size());
			for (Map.Entry<SyncEntityList, List<SingleEntityConflict>> entry : resolvedConflicts.entrySet()) {
				dest.writeValue(entry.getKey());
				dest.writeValue(entry.getValue());
			}
		} else {
			dest.writeInt(-1);
		}
	}

	@Override
	public Map<SyncEntityList, List<SingleEntityConflict>> getResolvedConflicts() {
		return resolvedConflicts;
	}

	@Override
	public SyncSuccessResponse setResolvedConflicts(Map<SyncEntityList, List<SingleEntityConflict>> resolvedConflicts) {
		this.resolvedConflicts = resolvedConflicts;
		return this;
	}
}
