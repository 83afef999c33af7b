/*
 * Describes one Parcelable option value: an id, a text value, a ValueType and a BigDecimal
 * percentage price, with setters that return ComandiOptionValue.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.enumeration.ValueType;

import java.math.BigDecimal;

/**
 * Contract of ComandiOptionValueImpl, as its callers use it.
 */
public interface ComandiOptionValue extends Parcelable {
    String getId();
    /**
     * The percentage price is a BigDecimal, which keeps fractional percentages exact, for example
     * 12.5 rather than a binary approximation of it.
     */
    BigDecimal getPercentagePrice();
    String getValue();
    /**
     * ValueType is an enum, so an implementation can only hold one of its declared constants or
     * null.
     */
    ValueType getValueType();
    ComandiOptionValue setId(String id);
    ComandiOptionValue setPercentagePrice(BigDecimal percentagePrice);
    ComandiOptionValue setValue(String value);
    ComandiOptionValue setValueType(ValueType valueType);
}
