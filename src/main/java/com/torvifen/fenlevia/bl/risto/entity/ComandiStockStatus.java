/*
 * Extends StockStatus with a SKU id, a BigDecimal outgoing quantity and a BigDecimal warning
 * level. Setters return ComandiStockStatus, so calls can chain on this type rather than on
 * StockStatus.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.items.entity.StockStatus;

import java.math.BigDecimal;

/**
 * Contract of ComandiStockStatusImpl, as its callers use it.
 */
public interface ComandiStockStatus extends StockStatus {
    String getIdSku();
    BigDecimal getRsOutgoingQuantity();
    /**
     * The warning level is a BigDecimal like the outgoing quantity, so comparing the two needs
     * compareTo, because equals also compares scale and 1.0 is not equal to 1.00.
     */
    BigDecimal getWarningLevel();
    ComandiStockStatus setIdSku(String idSku);
    ComandiStockStatus setRsOutgoingQuantity(BigDecimal rsOutgoingQuantity);
    ComandiStockStatus setWarningLevel(BigDecimal warningLevel);
}
