/*
 * Exposes a stored position row, an integer position with category, department and item ids, as a
 * Parcelable that can be handed between Android components.
 */
package com.torvifen.fenlevia.dal.position.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Position row as stored (table position): the place of an item, category or department in the catalogue.
 */
public interface DAOPosition extends Parcelable, DAOSynchronizedEntity {
    String getId();
    Integer getPosition();
    String getIdCategory();
    String getIdDepartment();
    String getIdItem();
}
