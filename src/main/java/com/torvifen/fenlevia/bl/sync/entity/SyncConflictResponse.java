package com.torvifen.fenlevia.bl.sync.entity;

/**
 * Sync conflict response as the rest of the program sees it; SyncConflictResponseImpl holds the data.
 */
public interface SyncConflictResponse extends SyncNotErrorResponse {
}
