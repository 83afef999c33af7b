/*
 * Every value is boxed, so each may be null, and each setter returns a SynchronizedEntity for
 * chaining. The id is a String, as in BaseEntity, while the sales point id and the clock are
 * Longs.
 */
package com.torvifen.fenlevia.bl.sync.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * An entity that is kept in step with the server: its id, the sales point it belongs to (null
 * for account-wide entities), the sync clock it was last written at, its last update and whether
 * it is still alive (false once deleted).
 */
public interface SynchronizedEntity extends Parcelable {
	String getId();
	SynchronizedEntity setId(String id);
	Long getIdSalesPoint();
	SynchronizedEntity setIdSalesPoint(Long idSalesPoint);
	Long getClock();
	SynchronizedEntity setClock(Long clock);
	Date getLastUpdate();
	SynchronizedEntity setLastUpdate(Date lastUpdate);
	Boolean getLive();
	SynchronizedEntity setLive(Boolean live);
}
