/*
 * Holds details of a receipt issued from a table: the bill's id, type, number and date, plus the
 * table name and order code. Getters and chainable setters carry matching JSON element names, and
 * the date pair carries DateType.DATETIME. An Android Parcel carries the six fields as idBill,
 * billType, billNumber, billDate, tableName, orderCode. CREATOR must read them back in that
 * sequence, because the Parcel holds values by position only.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ComandiReceiptFromTableAdditionalInfo;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class ComandiReceiptFromTableAdditionalInfoImpl implements ComandiReceiptFromTableAdditionalInfo {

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
	 * setBillDate declares the same DATETIME date type, so keep the getter and setter annotations
	 * alike.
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
	 * Overrides the interface setter and returns this, letting the setters be chained.
	 */
	@JSONElement(name = "billType", type = String.class)
	@Override
	public ComandiReceiptFromTableAdditionalInfo setBillType(String billType) {
		this.billType = billType;
		return this;
	}

	@JSONElement(dateType = DateType.DATETIME, name = "billDate", type = Date.class)
	@Override
	public ComandiReceiptFromTableAdditionalInfo setBillDate(Date billDate) {
		this.billDate = billDate;
		return this;
	}

	@JSONElement(name = "billNumber", type = String.class)
	@Override
	public ComandiReceiptFromTableAdditionalInfo setBillNumber(String billNumber) {
		this.billNumber = billNumber;
		return this;
	}

	@JSONElement(name = "idBill", type = String.class)
	@Override
	public ComandiReceiptFromTableAdditionalInfo setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}

	@JSONElement(name = "orderCode", type = String.class)
	@Override
	public ComandiReceiptFromTableAdditionalInfo setOrderCode(String orderCode) {
		this.orderCode = orderCode;
		return this;
	}

	@JSONElement(name = "tableName", type = String.class)
	@Override
	public ComandiReceiptFromTableAdditionalInfo setTableName(String tableName) {
		this.tableName = tableName;
		return this;
	}
	
	/**
	 * A misordered read among the string fields would not throw but would swap contents between
	 * fields. Only a mismatch involving the Date slot would surface as ClassCastException at the
	 * cast.
	 */
	public static final Parcelable.Creator<ComandiReceiptFromTableAdditionalInfo> CREATOR = new Parcelable.Creator<ComandiReceiptFromTableAdditionalInfo>() {

		@Override
		public ComandiReceiptFromTableAdditionalInfo createFromParcel(Parcel in) {
			ComandiReceiptFromTableAdditionalInfoImpl obj = new ComandiReceiptFromTableAdditionalInfoImpl();
			obj.idBill = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.billType = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.billNumber = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			// Date is Serializable, so it comes back through deserialization as a separate Date
			// object, or as null if null was written.
			obj.billDate = (java.util.Date)in.readValue(java.util.Date.class.getClassLoader());
			obj.tableName = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.orderCode = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			return obj;
		}

		@Override
		public ComandiReceiptFromTableAdditionalInfo[] newArray(int size) {
			return new ComandiReceiptFromTableAdditionalInfo[size];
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
		// This write order is what CREATOR relies on. Any change here needs the same change in
		// createFromParcel.
		out.writeValue(idBill);
		out.writeValue(billType);
		out.writeValue(billNumber);
		out.writeValue(billDate);
		out.writeValue(tableName);
		out.writeValue(orderCode);
	}
}
