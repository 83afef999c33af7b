/*
 * Holds one option value attached to a bill item, as three String ids and two BigDecimal amounts,
 * and flattens it into an Android Parcel and back. writeToParcel emits the five fields in a fixed
 * order. CREATOR builds a fresh instance with the empty constructor and reads the same five values
 * in that same order, so any field that is added or moved must change in both places.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOBillItemOptionValue;

import java.math.BigDecimal;

public class DAOBillItemOptionValueImpl implements DAOBillItemOptionValue {

	public String id;
	public String idOptionValue;
	public String idBillItem;
	public BigDecimal price;
	public BigDecimal percentagePrice;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getIdOptionValue() {
		return this.idOptionValue;
	}

	@Override
	public String getIdBillItem() {
		return this.idBillItem;
	}

	@Override
	public BigDecimal getPrice() {
		return this.price;
	}

	@Override
	public BigDecimal getPercentagePrice() {
		return this.percentagePrice;
	}


	/**
	 * The read order must mirror writeToParcel exactly, because a Parcel carries no field names.
	 * If idOptionValue and idBillItem were swapped on one side only, both are Strings, so nothing
	 * fails and the two ids are silently exchanged.
	 */
	public static final Parcelable.Creator<DAOBillItemOptionValue> CREATOR = new Parcelable.Creator<DAOBillItemOptionValue>() {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public DAOBillItemOptionValue createFromParcel(Parcel in) {
			DAOBillItemOptionValueImpl obj =  new DAOBillItemOptionValueImpl();
			obj.id = (String) in.readValue(String.class.getClassLoader());
			obj.idOptionValue = (String) in.readValue(String.class.getClassLoader());
			obj.idBillItem = (String) in.readValue(String.class.getClassLoader());
			obj.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			obj.percentagePrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			return obj;
		}

		public DAOBillItemOptionValue[] newArray(int size) {
			return (new DAOBillItemOptionValue[size]);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeValue(idOptionValue);
		dest.writeValue(idBillItem);
		dest.writeValue(price);
		dest.writeValue(percentagePrice);
	}

	public DAOBillItemOptionValueImpl() {}

}
