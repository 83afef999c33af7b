/*
 * Stock status row: a stock level and incoming and outgoing quantities, each paired with a delta,
 * plus a risto outcoming quantity that has no delta.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of DAOStockStatusImpl, as its callers use it.
 */
public interface DAOStockStatus extends Parcelable, DAOSynchronizedEntity {
    String getId();
    /**
     * Returns the row itself, so the id can be set in a chained call.
     */
    DAOStockStatus setId(String id);
    BigDecimal getStockLevel();
    BigDecimal getStockLevelDelta();
    BigDecimal getIncomingQuantity();
    BigDecimal getIncomingQuantityDelta();
    BigDecimal getOutgoingQuantity();
    BigDecimal getOutgoingQuantityDelta();
    BigDecimal getRistoOutcomingQuantity();
}
