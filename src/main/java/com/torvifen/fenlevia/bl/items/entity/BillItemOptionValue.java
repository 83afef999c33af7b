/*
 * Defines an option value chosen on a bill item as a Parcelable, with setters that return the
 * interface so calls can chain. It holds the option value both by id and as an OptionValue object,
 * the id of the owning bill item, a fixed price and a percentage price.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Contract of BillItemOptionValueImpl, as its callers use it.
 */
public interface BillItemOptionValue extends Parcelable {
    String getId();
    BillItemOptionValue setId(String id);
    String getIdOptionValue();
    BillItemOptionValue setIdOptionValue(String idOptionValue);
    OptionValue getOptionValue();
    BillItemOptionValue setOptionValue(OptionValue optionValue);
    String getIdBillItem();
    BillItemOptionValue setIdBillItem(String idBillItem);
    BigDecimal getPrice();
    BillItemOptionValue setPrice(BigDecimal price);
    BigDecimal getPercentagePrice();
    BillItemOptionValue setPercentagePrice(BigDecimal percentagePrice);
}
