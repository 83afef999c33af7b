/*
 * Parcelable view of a stored map of a room, with sync state: its size, the default size for
 * tables placed on it, its position and an active flag.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAORoomMapImpl, as its callers use it.
 */
public interface DAORoomMap extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdRoom();
    String getName();
    Integer getMapWidth();
    Integer getMapHeight();
    Integer getDefaultTableWidth();
    Integer getDefaultTableHeight();
    Integer getPosition();
    Boolean getActive();
}
