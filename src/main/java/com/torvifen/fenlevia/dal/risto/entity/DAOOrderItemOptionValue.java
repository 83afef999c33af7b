/*
 * Parcelable view, with sync state, of an option value chosen on an order item, carrying both a
 * fixed price and a percentage price.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Contract of DAOOrderItemOptionValueImpl, as its callers use it.
 */
public interface DAOOrderItemOptionValue extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdOptionValue();
    String getIdOrderItem();
    BigDecimal getPercentagePrice();
    BigDecimal getPrice();
    /**
     * Each setter returns a DAOOrderItemOptionValue, which lets calls be written as a chain.
     */
    DAOOrderItemOptionValue setId(String id);
    DAOOrderItemOptionValue setIdOptionValue(String idOptionValue);
    DAOOrderItemOptionValue setIdOrderItem(String idOrderItem);
    DAOOrderItemOptionValue setPercentagePrice(BigDecimal percentagePrice);
    DAOOrderItemOptionValue setPrice(BigDecimal price);
}
