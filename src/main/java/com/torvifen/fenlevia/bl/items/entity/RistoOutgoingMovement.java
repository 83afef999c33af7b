/*
 * Synchronized stock movement tied to an order and a SKU, with a BigDecimal quantity, a date and a
 * separate datetime. Setters return the movement so calls can chain.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of RistoOutgoingMovementImpl, as its callers use it.
 */
public interface RistoOutgoingMovement extends SynchronizedEntity {
    Date getDate();
    Date getDatetime();
    String getIdOrder();
    String getIdSku();
    /**
     * The stock status is held both by id and as a StockStatus object, and each has its own
     * setter.
     */
    String getIdStockStatus();
    BigDecimal getQuantity();
    StockConfig getStockConfig();
    StockStatus getStockStatus();
    RistoOutgoingMovement setDate(Date mDate);
    RistoOutgoingMovement setDatetime(Date mDatetime);
    RistoOutgoingMovement setIdOrder(String mIdOrder);
    RistoOutgoingMovement setIdSku(String mIdSku);
    RistoOutgoingMovement setIdStockStatus(String mIdStockStatus);
    RistoOutgoingMovement setQuantity(BigDecimal mQuantity);
    RistoOutgoingMovement setStockConfig(StockConfig mStockConfig);
    RistoOutgoingMovement setStockStatus(StockStatus mStockStatus);
}
