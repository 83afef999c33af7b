/*
 * Adds only a description to the synced entity base; setDescription returns the bill for chaining.
 */
package com.torvifen.fenlevia.bl.fentemex.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Parked bill: a named set of parked bill items, kept in sync with the server.
 */
public interface FenteMex extends SynchronizedEntity {
    String getDescription();
    FenteMex setDescription(String description);
}
