/*
 * Synced stock totals: incoming, outgoing and stock level, each with a matching delta, plus a
 * ristoOutcoming quantity, all as BigDecimal. Setters return the status for chaining.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of StockStatusImpl, as its callers use it.
 */
public interface StockStatus extends SynchronizedEntity {
    BigDecimal getIncomingQuantity();
    BigDecimal getIncomingQuantityDelta();
    BigDecimal getOutgoingQuantity();
    BigDecimal getOutgoingQuantityDelta();
    /**
     * Unlike the other quantities, ristoOutcomingQuantity has no delta counterpart in this
     * contract.
     */
    BigDecimal getRistoOutcomingQuantity();
    BigDecimal getStockLevel();
    BigDecimal getStockLevelDelta();
    StockStatus setIncomingQuantity(BigDecimal incomingQuantity);
    StockStatus setIncomingQuantityDelta(BigDecimal incomingQuantityDelta);
    StockStatus setOutgoingQuantity(BigDecimal outgoingQuantity);
    StockStatus setOutgoingQuantityDelta(BigDecimal outgoingQuantityDelta);
    StockStatus setRistoOutcomingQuantity(BigDecimal ristoOutcomingQuantity);
    StockStatus setStockLevel(BigDecimal stockLevel);
    StockStatus setStockLevelDelta(BigDecimal stockLevelDelta);
}
