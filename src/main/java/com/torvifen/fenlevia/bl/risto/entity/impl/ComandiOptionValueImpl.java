/*
 * Holds one option value made of an id, a string value, a BigDecimal percentage price and a
 * ValueType, and converts it to and from JSON and an Android Parcel. JSON uses getter and setter
 * pairs annotated with matching names and types. Parcels use writeToParcel and the Parcel
 * constructor behind CREATOR. The parcel carries the four fields in a fixed order (id, value,
 * percentage price, value type), which both sides must keep.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.enumeration.ValueType;
import com.torvifen.fenlevia.bl.risto.entity.ComandiOptionValue;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiOptionValueImpl implements ComandiOptionValue {

	@SuppressWarnings("unused")
	private String mId;
	@SuppressWarnings("unused")
	private String mValue;
	@SuppressWarnings("unused")
	private BigDecimal mPercentagePrice;
	@SuppressWarnings("unused")
	private ValueType mValueType;

    /**
     * Leaves every field null until the setters are called; each setter returns this for chaining.
     */
    public ComandiOptionValueImpl() {
    }

	/**
	 * Parameter order matches the parcel layout; id and value are both strings, so swapping them
	 * still compiles.
	 */
	public ComandiOptionValueImpl(String id, String value, BigDecimal percentagePrice, ValueType valueType) {
		this.mId = id;
		this.mValue = value;
		this.mPercentagePrice = percentagePrice;
		this.mValueType = valueType;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public String getId() {
		return mId;
	}

	/**
	 * Declared as BigDecimal for JSON, so the percentage keeps its decimal digits without
	 * floating-point rounding.
	 */
	@JSONElement(name = "percentagePrice", type = BigDecimal.class)
	@Override
	public BigDecimal getPercentagePrice() {
		return mPercentagePrice;
	}

	@JSONElement(name = "value", type = String.class)
	@Override
	public String getValue() {
		return mValue;
	}

	@JSONElement(name = "valueType", type = ValueType.class)
	@Override
	public ValueType getValueType() {
		return mValueType;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public ComandiOptionValue setId(String id) {
		this.mId = id;
		return this;
	}

	@JSONElement(name = "percentagePrice", type = BigDecimal.class)
	@Override
	public ComandiOptionValue setPercentagePrice(BigDecimal percentagePrice) {
		this.mPercentagePrice = percentagePrice;
		return this;
	}

	@JSONElement(name = "value", type = String.class)
	@Override
	public ComandiOptionValue setValue(String value) {
		this.mValue = value;
		return this;
	}

	@JSONElement(name = "valueType", type = ValueType.class)
	@Override
	public ComandiOptionValue setValueType(ValueType valueType) {
		this.mValueType = valueType;
		return this;
	}

	// -------------------------------------------------
	// PARCELABLE SERIALIZATION
	// -------------------------------------------------

	public ComandiOptionValueImpl(Parcel in) {
		// Reads in the order writeToParcel writes, and each readValue yields null when null was
		// written.
		mId = (String) in.readValue(String.class.getClassLoader());
		mValue = (String) in.readValue(String.class.getClassLoader());
		// BigDecimal is not among the types Parcel handles directly, so writeValue stores it
		// through Java serialization and readValue rebuilds it the same way.
		mPercentagePrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		mValueType = (ValueType) in.readValue(ValueType.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeValue tags each value with its kind, so a null field is written as null and read
		// back as null.
		out.writeValue(mId);
		out.writeValue(mValue);
		out.writeValue(mPercentagePrice);
		out.writeValue(mValueType);
	}

	/**
	 * createFromParcel delegates to the Parcel constructor, and newArray builds an array typed on
	 * the interface.
	 */
	public static final Parcelable.Creator<ComandiOptionValue> CREATOR = new Parcelable.Creator<ComandiOptionValue>() {
		public ComandiOptionValue createFromParcel(Parcel in) {
			return new ComandiOptionValueImpl(in);
		}
		public ComandiOptionValue[] newArray(int size) {
			return new ComandiOptionValue[size];
		}
	};

}
