/*
 * Adds one server-side entity to the conflict data of SyncConflictImpl, for JSON mapping and
 * Parcel transfer. The server entity is written after the inherited fields. On reading, CREATOR
 * takes it only after the Parcel constructor has consumed those inherited fields, so both sides
 * keep the same order.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.SingleEntityConflict;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import org.daltelin.framework.serialization.JSONElement;

public class SingleEntityConflictImpl extends SyncConflictImpl implements SingleEntityConflict {

	public SynchronizedEntity serverEntity;

	@Override
	@JSONElement(name = "serverEntity", type = SynchronizedEntityImpl.class)
	public SynchronizedEntity getServerEntity() {
		return serverEntity;
	}

	@Override
	@JSONElement(name = "serverEntity", type = SynchronizedEntityImpl.class)
	public SingleEntityConflict setServerEntity(SynchronizedEntity serverEntity) {
		this.serverEntity = serverEntity;
		return this;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(serverEntity);
	}

	public SingleEntityConflictImpl(Parcel in) {
		super(in);
	}

	public SingleEntityConflictImpl() {
	}

	public static final Parcelable.Creator<SingleEntityConflict> CREATOR = new Parcelable.Creator() {
		public SingleEntityConflict createFromParcel(Parcel in) {
			SingleEntityConflictImpl impl = new SingleEntityConflictImpl(in);
			// Reads the value that writeToParcel appended last; the constructor call above has
			// already consumed the inherited conflictType and clientEntity.
			impl.serverEntity = (SynchronizedEntity) in.readValue(SynchronizedEntity.class.getClassLoader());
			return impl;
		}

		public SingleEntityConflict[] newArray(int size) {
			return new SingleEntityConflict[size];
		}
	};
}
