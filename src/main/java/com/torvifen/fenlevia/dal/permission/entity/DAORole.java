/*
 * Gives read-only access to a stored role row and its local flag, and lets the row pass between
 * Android components as a Parcelable.
 */
package com.torvifen.fenlevia.dal.permission.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Role row as stored (table role): a named set of permissions; local roles were created on this device.
 */
public interface DAORole extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    Boolean getLocal();
}
