/*
 * Parcelable view of a bill item's option value: the ids of the option value and the bill item,
 * plus an absolute price and a percentage price.
 */
package com.torvifen.fenlevia.dal.items.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Contract of DAOBillItemOptionValueImpl, as its callers use it.
 */
public interface DAOBillItemOptionValue extends Parcelable {
    String getId();
    String getIdOptionValue();
    String getIdBillItem();
    BigDecimal getPrice();
    BigDecimal getPercentagePrice();
}
