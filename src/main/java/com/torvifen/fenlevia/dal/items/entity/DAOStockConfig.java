/*
 * Stock configuration row of one sku, holding a BigDecimal warning level.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of DAOStockConfigImpl, as its callers use it.
 */
public interface DAOStockConfig extends Parcelable, DAOSynchronizedEntity {
    String getId();
    /**
     * Returns the row itself, so the id can be set inside a chained expression.
     */
    DAOStockConfig setId(String id);
    String getIdSku();
    BigDecimal getWarningLevel();
}
