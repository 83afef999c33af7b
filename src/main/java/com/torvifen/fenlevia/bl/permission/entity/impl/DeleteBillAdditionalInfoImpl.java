/*
 * Holds the id, type, number and amount of a bill being deleted, exposed through getters and
 * chainable setters that carry matching JSON element names. Over an Android Parcel the fields
 * travel as idBill, billType, number, amount. CREATOR must read them in that sequence to rebuild
 * an instance.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.DeleteBillAdditionalInfo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class DeleteBillAdditionalInfoImpl implements DeleteBillAdditionalInfo {

	public String billType;

	public String number;

	/**
	 * BigDecimal is Serializable, so the Parcel round trip keeps both the exact value and its
	 * scale, e.g. 12.50 returns as 12.50 rather than 12.5.
	 */
	public BigDecimal amount;

	public String idBill;

	@JSONElement(name = "billType", type = String.class)
	public String getBillType() {
		return billType;
	}

	@JSONElement(name = "number", type = String.class)
	public String getNumber() {
		return number;
	}

	@JSONElement(name = "amount", type = BigDecimal.class)
	public BigDecimal getAmount() {
		return amount;
	}

	@JSONElement(name = "idBill", type = String.class)
	public String getIdBill() {
		return idBill;
	}

	@JSONElement(name = "billType", type = String.class)
	public DeleteBillAdditionalInfo setBillType(String billType) {
		this.billType = billType;
		return this;
	}

	@JSONElement(name = "number", type = String.class)
	public DeleteBillAdditionalInfo setNumber(String number) {
		this.number = number;
		return this;
	}

	/**
	 * Returns this so setters chain on one instance.
	 */
	@JSONElement(name = "amount", type = BigDecimal.class)
	public DeleteBillAdditionalInfo setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	@JSONElement(name = "idBill", type = String.class)
	public DeleteBillAdditionalInfo setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}
	
	/**
	 * Reads idBill, billType, number and amount in the writeToParcel order. A misplaced amount
	 * read would throw ClassCastException at the BigDecimal cast.
	 */
	public static final Parcelable.Creator<DeleteBillAdditionalInfo> CREATOR = new Parcelable.Creator<DeleteBillAdditionalInfo>() {

		@Override
		public DeleteBillAdditionalInfo createFromParcel(Parcel in) {
			DeleteBillAdditionalInfoImpl obj = new DeleteBillAdditionalInfoImpl();
			obj.idBill = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.billType = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.number = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			// readValue returns null where writeValue was given null, so an unset amount stays
			// null.
			obj.amount = (java.math.BigDecimal)in.readValue(java.math.BigDecimal.class.getClassLoader());
			return obj;
		}

		@Override
		public DeleteBillAdditionalInfo[] newArray(int size) {
			return new DeleteBillAdditionalInfo[size];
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
		// This order is the Parcel layout that CREATOR expects.
		out.writeValue(idBill);
		out.writeValue(billType);
		out.writeValue(number);
		out.writeValue(amount);
	}
}
