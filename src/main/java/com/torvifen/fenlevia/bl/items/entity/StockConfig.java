/*
 * Synced stock settings of one sku: the sku as id and as object, its stock status, and a
 * BigDecimal warning level; setters return the config for chaining.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of StockConfigImpl, as its callers use it.
 */
public interface StockConfig extends SynchronizedEntity {
    String getIdSku();
    StockConfig setIdSku(String idSku);
    Sku getSku();
    StockConfig setSku(Sku sku);
    StockStatus getStockStatus();
    StockConfig setStockStatus(StockStatus stockStatus);
    BigDecimal getWarningLevel();
    StockConfig setWarningLevel(BigDecimal warningLevel);
}
