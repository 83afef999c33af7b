/*
 * Stored pairing of an item with a tag by their two ids, carrying the shared sync state too.
 */
package com.torvifen.fenlevia.dal.schedaprodotto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Item tag row as stored (table item_tag): a tag attached to an item.
 */
public interface DAOItemTag extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdItem();
    String getIdTag();
}
