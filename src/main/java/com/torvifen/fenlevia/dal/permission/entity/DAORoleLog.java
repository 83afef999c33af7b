/*
 * Gives read access to a stored role log row, lets callers set its id afterwards, and makes the
 * row Parcelable for passing between Android components.
 */
package com.torvifen.fenlevia.dal.permission.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Role log row as stored (table role_log): the log level of a role, or of a default role when idRole is not set.
 */
public interface DAORoleLog extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDefaultRole();
    String getIdRole();
    String getLog();

void setId(String id);
}
