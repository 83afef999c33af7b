/*
 * Join row pairing one sku with one option value binding by their ids, under an id of its own.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Contract of DAOSkuOptionValueImpl, as its callers use it.
 */
public interface DAOSkuOptionValue extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdOptionValueBinding();
    String getIdSku();
}
