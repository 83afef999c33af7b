/*
 * Read and write access to the sync state of stored rows; each setter returns the row itself, so
 * calls can be chained.
 */
package com.torvifen.fenlevia.dal.sync.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Sync state of a stored row: the sync clock it was last written at, its last update and whether
 * it is still alive (false once deleted).
 */
public interface DAOSynchronizedEntity extends Parcelable {
	Long getClock();
	DAOSynchronizedEntity setClock(Long clock);
	Date getLastUpdate();
	DAOSynchronizedEntity setLastUpdate(Date lastUpdate);
	Boolean getLive();
	DAOSynchronizedEntity setLive(Boolean live);
}
