/*
 * Synchronized entity linking an option value to a FenteMexItem by id, with a fixed price and a
 * percentage price. Setters return the entity so calls can chain.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of FenteMexItemOptionValueImpl, as its callers use it.
 */
public interface FenteMexItemOptionValue extends SynchronizedEntity {
    String getIdOptionValue();
    FenteMexItemOptionValue setIdOptionValue(String idOptionValue);
    String getIdFenteMexItem();
    FenteMexItemOptionValue setIdFenteMexItem(String idFenteMexItem);
    BigDecimal getPrice();
    FenteMexItemOptionValue setPrice(BigDecimal price);
    BigDecimal getPercentagePrice();
    FenteMexItemOptionValue setPercentagePrice(BigDecimal percentagePrice);
}
