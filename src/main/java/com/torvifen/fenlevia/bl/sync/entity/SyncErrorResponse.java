/*
 * An error answer to a sync, carrying a message, a SyncErrorType, the entity type name and the
 * client entity. Only the message and the entity can be set.
 */
package com.torvifen.fenlevia.bl.sync.entity;

import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncErrorType;

/**
 * Sync error response as the rest of the program sees it; SyncErrorResponseImpl holds the data.
 */
public interface SyncErrorResponse extends SyncResponse {
	String getMsg();
	SyncErrorType getErrorType();
	String getEntityType();
	SynchronizedEntity getClientEntity();
	SyncErrorResponse setMsg(String msg);
	SyncErrorResponse setClientEntity(SynchronizedEntity clientEntity);
}
