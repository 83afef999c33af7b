/*
 * Parcelable view of a stored shared-bill reason with sync state, exposing an id and both a plain
 * and a localized description.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOSharedBillReasonImpl, as its callers use it.
 */
public interface DAOSharedBillReason extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    String getLocalizedDescription();
}
