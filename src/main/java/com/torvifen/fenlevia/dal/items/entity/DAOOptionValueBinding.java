/*
 * Exposes an option value binding row as the ids of its option value, item and category, plus two
 * Boolean flags, local and isDefault; as a Parcelable it can be written to a Parcel.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOOptionValueBindingImpl, as its callers use it.
 */
public interface DAOOptionValueBinding extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdOptionValue();
    String getIdItem();
    String getIdCategory();
    Boolean getLocal();
    Boolean getIsDefault();
}
