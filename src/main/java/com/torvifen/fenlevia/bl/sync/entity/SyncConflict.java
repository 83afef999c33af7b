/*
 * A parcelable conflict that records a SyncConflictType and the client entity involved. The client
 * entity can be set but not read through this interface.
 */
package com.torvifen.fenlevia.bl.sync.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncConflictType;

/**
 * Sync conflict as the rest of the program sees it; SyncConflictImpl holds the data.
 */
public interface SyncConflict extends Parcelable {
	SyncConflictType getConflictType();
	SyncConflict setConflictType(SyncConflictType conflictType);
	SyncConflict setClientEntity(SynchronizedEntity clientEntity);
}
