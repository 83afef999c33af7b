/*
 * Gives read access to a stored permission row, lets callers reassign only its id, and lets the
 * row travel in an Android Parcel.
 */
package com.torvifen.fenlevia.dal.permission.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Permission row as stored (table permission): one permission name granted to a role.
 */
public interface DAOPermission extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getPermission();
    String getIdRole();

void setId(String id);
}
