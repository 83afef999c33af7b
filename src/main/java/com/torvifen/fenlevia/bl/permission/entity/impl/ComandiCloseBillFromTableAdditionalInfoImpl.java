/*
 * Holds details of a bill closed from a table: the bill's id, type, number and date, plus the
 * table name and order code. Getters and chainable setters carry matching JSON element names, and
 * the date pair also carries DateType.DATETIME. Over an Android Parcel the six fields go in the
 * order idBill, billType, billNumber, billDate, tableName, orderCode. CREATOR reads them back in
 * exactly that order into a new instance.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ComandiCloseBillFromTableAdditionalInfo;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class ComandiCloseBillFromTableAdditionalInfoImpl implements ComandiCloseBillFromTableAdditionalInfo {

	public String billType;

	public Date billDate;

	public String billNumber;

	public String idBill;

	public String orderCode;

	public String tableName;

	@JSONElement(name = "billType", type = String.class)
	public String getBillType() {
		return billType;
	}

	/**
	 * The setter declares the same DATETIME date type, so the two annotations should be changed
	 * together.
	 */
	@JSONElement(dateType = DateType.DATETIME, name = "billDate", type = Date.class)
	public Date getBillDate() {
		return billDate;
	}

	@JSONElement(name = "billNumber", type = String.class)
	public String getBillNumber() {
		return billNumber;
	}

	@JSONElement(name = "idBill", type = String.class)
	public String getIdBill() {
		return idBill;
	}

	@JSONElement(name = "orderCode", type = String.class)
	public String getOrderCode() {
		return orderCode;
	}

	@JSONElement(name = "tableName", type = String.class)
	public String getTableName() {
		return tableName;
	}

	/**
	 * Overrides the interface setter and returns this, so calls chain.
	 */
	@JSONElement(name = "billType", type = String.class)
	@Override
	public ComandiCloseBillFromTableAdditionalInfo setBillType(String billType) {
		this.billType = billType;
		return this;
	}

	@JSONElement(dateType = DateType.DATETIME, name = "billDate", type = Date.class)
	@Override
	public ComandiCloseBillFromTableAdditionalInfo setBillDate(Date billDate) {
		this.billDate = billDate;
		return this;
	}

	@JSONElement(name = "billNumber", type = String.class)
	@Override
	public ComandiCloseBillFromTableAdditionalInfo setBillNumber(String billNumber) {
		this.billNumber = billNumber;
		return this;
	}

	@JSONElement(name = "idBill", type = String.class)
	@Override
	public ComandiCloseBillFromTableAdditionalInfo setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}

	@JSONElement(name = "orderCode", type = String.class)
	@Override
	public ComandiCloseBillFromTableAdditionalInfo setOrderCode(String orderCode) {
		this.orderCode = orderCode;
		return this;
	}

	@JSONElement(name = "tableName", type = String.class)
	@Override
	public ComandiCloseBillFromTableAdditionalInfo setTableName(String tableName) {
		this.tableName = tableName;
		return this;
	}
	
	/**
	 * Five of the six values are strings, so a misordered string read would not throw but would
	 * move text into another field. Only a Date read placed in a string slot, or the reverse,
	 * would fail with ClassCastException at the cast.
	 */
	public static final Parcelable.Creator<ComandiCloseBillFromTableAdditionalInfo> CREATOR = new Parcelable.Creator<ComandiCloseBillFromTableAdditionalInfo>() {

		@Override
		public ComandiCloseBillFromTableAdditionalInfo createFromParcel(Parcel in) {
			ComandiCloseBillFromTableAdditionalInfoImpl obj = new ComandiCloseBillFromTableAdditionalInfoImpl();
			obj.idBill = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.billType = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.billNumber = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			// Date is Serializable, so writeValue serialized it and readValue deserializes it into
			// a new Date object. A null written here comes back as null.
			obj.billDate = (java.util.Date)in.readValue(java.util.Date.class.getClassLoader());
			obj.tableName = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.orderCode = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			return obj;
		}

		@Override
		public ComandiCloseBillFromTableAdditionalInfo[] newArray(int size) {
			return new ComandiCloseBillFromTableAdditionalInfo[size];
		}
	};

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// This sequence is the Parcel layout that CREATOR reads. A new field must be added at the
		// same position in both places.
		out.writeValue(idBill);
		out.writeValue(billType);
		out.writeValue(billNumber);
		out.writeValue(billDate);
		out.writeValue(tableName);
		out.writeValue(orderCode);
	}
}
