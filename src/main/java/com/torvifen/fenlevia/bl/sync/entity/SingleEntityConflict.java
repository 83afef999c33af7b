/*
 * A conflict on one entity. It adds the server's version of the entity beside the client entity
 * set through SyncConflict.
 */
package com.torvifen.fenlevia.bl.sync.entity;

/**
 * Single entity conflict as the rest of the program sees it; SingleEntityConflictImpl holds the data.
 */
public interface SingleEntityConflict extends SyncConflict {
	SynchronizedEntity getServerEntity();
	SingleEntityConflict setServerEntity(SynchronizedEntity serverEntity);
}
