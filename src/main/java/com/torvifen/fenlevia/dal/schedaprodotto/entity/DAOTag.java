/*
 * Stored tag: its id, its text and a flag for local tags, plus the sync state shared by stored
 * rows.
 */
package com.torvifen.fenlevia.dal.schedaprodotto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Tag row as stored (table tag): a tag text; local tags were created on this device.
 */
public interface DAOTag extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getValue();
    Boolean getLocal();
}
