/*
 * Parcelable with sync state. It ties a table (getIdTable) to a room map (getIdRoomMap) and adds
 * integer size and position, a shape, a Float rotation and the table's seat count.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.enumeration.DAOTableMapShape;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Stored position and shape of a table on a room map.
 */
public interface DAOTableMap extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdTable();
    String getIdRoomMap();
    Integer getTableWidth();
    Integer getTableHeight();
    Integer getPositionX();
    Integer getPositionY();
    DAOTableMapShape getTableShape();
    Float getRotation();
    Integer getSeatsAvailable();
}
