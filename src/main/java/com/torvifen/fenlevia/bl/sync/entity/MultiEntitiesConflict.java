package com.torvifen.fenlevia.bl.sync.entity;

/**
 * Multi entities conflict as the rest of the program sees it; MultiEntitiesConflictImpl holds the data.
 */
public interface MultiEntitiesConflict extends SyncConflict {
}
