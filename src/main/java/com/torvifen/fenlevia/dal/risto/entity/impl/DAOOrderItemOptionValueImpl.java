/*
 * Links an order item to an option value and carries a price and a percentage price. It is a
 * synchronized entity that can be passed through an Android Parcel and mapped to JSON.
 * writeToParcel lets the parent write its own state first and then appends five fields. CREATOR
 * rebuilds the parent part in the Parcel constructor and then reads the same five fields in the
 * same order. Each getter and setter pair shares one JSONElement key, and each setter returns the
 * instance so calls can be chained.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAOOrderItemOptionValue;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class DAOOrderItemOptionValueImpl extends DAOSynchronizedEntityImpl implements DAOOrderItemOptionValue {

	public String id;

	public String idOrderItem;

	public String idOptionValue;

	public BigDecimal price;

	public BigDecimal percentagePrice;

	public DAOOrderItemOptionValueImpl() {
		super();
	}
	
	public DAOOrderItemOptionValueImpl(Parcel in) {
		super(in);
	}
	
	/**
	 * The Long goes only to the parent constructor. The String id field here is separate and stays
	 * null until setId assigns it.
	 */
	public DAOOrderItemOptionValueImpl(Long id, Date lastSyncDate, Boolean deleted) {
		super(id, lastSyncDate, deleted);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Parent state must be written first. The creator builds the object through the Parcel
		// constructor, which hands the Parcel to the parent before any field below is read, so
		// both sides consume the stream in the same order.
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(idOrderItem);
		out.writeValue(idOptionValue);
		// BigDecimal has no dedicated Parcel tag, so writeValue stores it as a Serializable. A
		// null price is written as a null marker and read back as null.
		out.writeValue(price);
		out.writeValue(percentagePrice);
	}
	
	/**
	 * Typed by the interface so callers receive DAOOrderItemOptionValue, while createFromParcel
	 * returns the concrete class.
	 */
	public static final Parcelable.Creator<DAOOrderItemOptionValue> CREATOR = new Parcelable.Creator<DAOOrderItemOptionValue>() {
		public DAOOrderItemOptionValueImpl createFromParcel(Parcel in) {
			DAOOrderItemOptionValueImpl daoOrderItemOptionValue = new DAOOrderItemOptionValueImpl(in);
			// Reads must follow the exact order of writeToParcel. If idOrderItem and price were
			// swapped in only one place, the BigDecimal cast would receive a String and throw
			// ClassCastException.
			daoOrderItemOptionValue.id = (String) in.readValue(String.class.getClassLoader());
			daoOrderItemOptionValue.idOrderItem = (String) in.readValue(String.class.getClassLoader());
			daoOrderItemOptionValue.idOptionValue = (String) in.readValue(String.class.getClassLoader());
			daoOrderItemOptionValue.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			daoOrderItemOptionValue.percentagePrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
			return daoOrderItemOptionValue;
		}

		public DAOOrderItemOptionValue[] newArray(int size) {
			return new DAOOrderItemOptionValue[size];
		}
	};

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return this.id;
	}

	@Override
	@JSONElement(name = "idOptionValue", type = String.class)
	public String getIdOptionValue() {
		return this.idOptionValue;
	}
	
	@Override
	@JSONElement(name = "idOrderItem", type = String.class)
	public String getIdOrderItem() {
		return this.idOrderItem;
	}

	@Override
	@JSONElement(name = "percentagePrice", type = BigDecimal.class)
	public BigDecimal getPercentagePrice() {
		return this.percentagePrice;
	}

	@Override
	@JSONElement(name = "price", type = BigDecimal.class)
	public BigDecimal getPrice() {
		return this.price;
	}

	/**
	 * Uses the same key and type as getId, so a renamed JSON key has to change on both methods.
	 */
	@JSONElement(name = "id", type = String.class)
	public DAOOrderItemOptionValue setId(String id) {
		this.id = id;
		return this;
	}

	@JSONElement(name = "idOptionValue", type = String.class)
	public DAOOrderItemOptionValue setIdOptionValue(String idOptionValue) {
		this.idOptionValue = idOptionValue;
		return this;
	}

	@JSONElement(name = "idOrderItem", type = String.class)
	public DAOOrderItemOptionValue setIdOrderItem(String idOrderItem) {
		this.idOrderItem = idOrderItem;
		return this;
	}
	
	@JSONElement(name = "percentagePrice", type = BigDecimal.class)
	public DAOOrderItemOptionValue setPercentagePrice(BigDecimal percentagePrice) {
		this.percentagePrice = percentagePrice;
		return this;
	}

	@JSONElement(name = "price", type = BigDecimal.class)
	public DAOOrderItemOptionValue setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}

}
