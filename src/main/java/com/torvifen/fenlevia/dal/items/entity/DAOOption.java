/*
 * Option row contract, Parcelable and synchronized, exposing an id, a plain and a localized
 * description, a local flag and an external id.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOOptionImpl, as its callers use it.
 */
public interface DAOOption extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    Boolean getLocal();
    String getExternalId();
    String getLocalizedDescription();
}
