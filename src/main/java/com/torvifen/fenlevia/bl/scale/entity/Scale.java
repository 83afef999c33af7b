/*
 * Read-only view of a synchronized scale record: description, model, configuration text and code,
 * plus the inherited sync fields.
 */
package com.torvifen.fenlevia.bl.scale.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * A weighing scale of the sales point, kept in sync with the server.
 */
public interface Scale extends SynchronizedEntity {

    String getDescription();

    String getModel();

    String getConfig();

    String getCode();
}
