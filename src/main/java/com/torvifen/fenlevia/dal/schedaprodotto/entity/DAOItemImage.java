/*
 * Stored image of an item: the item's id, the image URL and its position, along with the shared
 * sync state.
 */
package com.torvifen.fenlevia.dal.schedaprodotto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Item image row as stored (table item_image): an image URL of an item and its place in the item's gallery.
 */
public interface DAOItemImage extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdItem();
    String getImageUrl();
    Integer getPosition();
}
