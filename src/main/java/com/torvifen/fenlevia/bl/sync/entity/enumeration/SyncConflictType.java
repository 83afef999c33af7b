/*
 * Four reasons, read through SyncConflict.getConflictType; the declared order sets each constant's
 * ordinal.
 */
package com.torvifen.fenlevia.bl.sync.entity.enumeration;

/**
 * Why the server resolved a sync conflict the way it did.
 */
public enum SyncConflictType {
	CLOCK_OLD_LASTUPDATE,
	FROM_ACCOUNT_TO_SALESPOINT,
	FROM_DEAD_TO_ALIVE,
	SERVER_ENTITY_HIGH_PRIORITY
}
