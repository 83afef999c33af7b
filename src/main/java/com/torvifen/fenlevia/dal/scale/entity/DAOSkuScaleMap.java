/*
 * Parcelable with sync state. The getters are read-only, and setId is the only way this contract
 * offers to assign the row's id.
 */
package com.torvifen.fenlevia.dal.scale.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Sku to scale mapping row as stored (table sku_scale_map): the value (PLU) under which a sku is sent to a scale.
 */
public interface DAOSkuScaleMap extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdSku();
    String getIdScale();
    String getValue();

void setId(String id);
}
