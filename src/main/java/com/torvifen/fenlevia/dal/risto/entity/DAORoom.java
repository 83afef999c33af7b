/*
 * Parcelable view of a stored room with sync state: a name plus cover charge and sales mode ids.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAORoomImpl, as its callers use it.
 */
public interface DAORoom extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getName();
    String getIdCoverCharge();
    String getIdSalesMode();
}
