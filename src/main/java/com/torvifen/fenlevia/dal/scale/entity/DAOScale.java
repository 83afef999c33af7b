/*
 * Read-only view implemented by DAOScaleImpl. config and model are opaque Strings that this
 * contract neither parses nor checks.
 */
package com.torvifen.fenlevia.dal.scale.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Scale row as stored (table scale): a weighing scale, its model, connection config and code.
 */
public interface DAOScale extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    String getModel();
    String getConfig();
    String getCode();
}
