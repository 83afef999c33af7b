/*
 * Builds on SyncNotErrorResponse. Each resolved conflict is a SingleEntityConflict, which carries
 * the server's version of the entity and its SyncConflictType.
 */
package com.torvifen.fenlevia.bl.sync.entity;

import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;

import java.util.List;
import java.util.Map;

/**
 * Answer to a sync the server accepted: the news, and the conflicts it resolved on its own, by
 * entity list.
 */
public interface SyncSuccessResponse extends SyncNotErrorResponse {
	Map<SyncEntityList, List<SingleEntityConflict>> getResolvedConflicts();
	SyncSuccessResponse setResolvedConflicts(Map<SyncEntityList, List<SingleEntityConflict>> resolvedConflicts);
}
