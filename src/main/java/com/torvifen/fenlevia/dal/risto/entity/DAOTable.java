/*
 * Parcelable view of a stored table with sync state: name, available seats, room, the current
 * order id, a parent table id and an external id.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOTableImpl, as its callers use it.
 */
public interface DAOTable extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getName();
    Integer getSeatsAvailable();
    String getIdOrder();
    String getIdRoom();
    String getIdParent();
    String getExternalId();
}
