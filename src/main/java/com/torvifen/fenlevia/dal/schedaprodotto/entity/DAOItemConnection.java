/*
 * Stored link from one item to another: both item ids, the link's type and a position, plus the
 * sync state every stored row carries.
 */
package com.torvifen.fenlevia.dal.schedaprodotto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Item connection row as stored (table item_connection): an item linked to another one (connectionType names the link), in order of position.
 */
public interface DAOItemConnection extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdItem();
    String getIdConnectedItem();
    String getConnectionType();
    Integer getPosition();
}
