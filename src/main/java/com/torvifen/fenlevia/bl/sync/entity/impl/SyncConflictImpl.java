/*
 * Holds the conflict type and the client's version of an entity, and is the base that
 * SingleEntityConflictImpl and MultiEntitiesConflictImpl extend. Its writeToParcel writes these
 * two values and its Parcel constructor reads them back. Those subclasses call super.writeToParcel
 * before appending their own data and super(in) before reading it, so in their parcels this pair
 * comes first.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.SyncConflict;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncConflictType;

import org.daltelin.framework.serialization.JSONElement;

public class SyncConflictImpl implements SyncConflict {
	public SyncConflictType conflictType;
	public SynchronizedEntity clientEntity;

	@Override
	@JSONElement(name = "conflictType", type = SyncConflictType.class)
	public SyncConflictType getConflictType() {
		return conflictType;
	}

	@JSONElement(name = "clientEntity", type = SynchronizedEntityImpl.class)
	public SynchronizedEntity getClientEntity() {
		return clientEntity;
	}

	@Override
	@JSONElement(name = "conflictType", type = SyncConflictType.class)
	public SyncConflict setConflictType(SyncConflictType conflictType) {
		this.conflictType = conflictType;
		return this;
	}

	@Override
	@JSONElement(name = "clientEntity", type = SynchronizedEntityImpl.class)
	public SyncConflict setClientEntity(SynchronizedEntity clientEntity) {
		this.clientEntity = clientEntity;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order conflictType then clientEntity must match the Parcel constructor below.
		dest.writeValue(conflictType);
		dest.writeValue(clientEntity);
	}

	public SyncConflictImpl(Parcel in) {
		conflictType = (SyncConflictType) in.readValue(SyncConflictType.class.getClassLoader());
		clientEntity = (SynchronizedEntity) in.readValue(SynchronizedEntity.class.getClassLoader());
	}

	public SyncConflictImpl() {
	}

	public static final Parcelable.Creator<SyncConflict> CREATOR = new Parcelable.Creator() {
		public SyncConflict createFromParcel(Parcel in) {
			// Builds a plain SyncConflictImpl; subclass data is read only by the subclasses' own
			// CREATORs.
			return new SyncConflictImpl(in);
		}

		public SyncConflict[] newArray(int size) {
			return new SyncConflict[size];
		}
	};
}
