/*
 * Holds details of an order being deleted: its summary id, status, code, paid and unpaid amounts,
 * seat count and table name. Getters and chainable setters carry matching JSON element names. The
 * amounts are BigDecimal and the seat count is a boxed Integer, so each can be null. Over an
 * Android Parcel the order is paidAmount, seatsNumber, unpaidAmount, tableName, idOrderSummary,
 * status, code, which differs from the declaration order. writeToParcel and CREATOR must keep that
 * order identical.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.DeleteOrderAdditionalInfo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class DeleteOrderAdditionalInfoImpl implements DeleteOrderAdditionalInfo {

	public String idOrderSummary;

	public String status;

	public String code;

	public BigDecimal paidAmount;

	public BigDecimal unpaidAmount;

	/**
	 * Boxed, so an unknown seat count stays null rather than becoming 0. The Parcel and the setter
	 * both keep that null.
	 */
	public Integer seatsNumber;

	public String tableName;

	@JSONElement(name = "idOrderSummary", type = String.class)
	public String getIdOrderSummary() {
		return idOrderSummary;
	}

	@JSONElement(name = "status", type = String.class)
	public String getStatus() {
		return status;
	}

	@JSONElement(name = "code", type = String.class)
	public String getCode() {
		return code;
	}

	@JSONElement(name = "paidAmount", type = BigDecimal.class)
	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	@JSONElement(name = "unpaidAmount", type = BigDecimal.class)
	public BigDecimal getUnpaidAmount() {
		return unpaidAmount;
	}

	@JSONElement(name = "seatsNumber", type = Integer.class)
	public Integer getSeatsNumber() {
		return seatsNumber;
	}

	@JSONElement(name = "tableName", type = String.class)
	public String getTableName() {
		return tableName;
	}

	/**
	 * Returns this so the setters can be chained, e.g. setStatus(s).setCode(c).
	 */
	@JSONElement(name = "idOrderSummary", type = String.class)
	public DeleteOrderAdditionalInfo setIdOrderSummary(String idOrderSummary) {
		this.idOrderSummary = idOrderSummary;
		return this;
	}

	@JSONElement(name = "status", type = String.class)
	public DeleteOrderAdditionalInfo setStatus(String status) {
		this.status = status;
		return this;
	}

	@JSONElement(name = "code", type = String.class)
	public DeleteOrderAdditionalInfo setCode(String code) {
		this.code = code;
		return this;
	}

	@JSONElement(name = "paidAmount", type = BigDecimal.class)
	public DeleteOrderAdditionalInfo setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
		return this;
	}

	@JSONElement(name = "unpaidAmount", type = BigDecimal.class)
	public DeleteOrderAdditionalInfo setUnpaidAmount(BigDecimal unpaidAmount) {
		this.unpaidAmount = unpaidAmount;
		return this;
	}

	@JSONElement(name = "seatsNumber", type = Integer.class)
	public DeleteOrderAdditionalInfo setSeatsNumber(Integer seatsNumber) {
		this.seatsNumber = seatsNumber;
		return this;
	}

	@JSONElement(name = "tableName", type = String.class)
	public DeleteOrderAdditionalInfo setTableName(String tableName) {
		this.tableName = tableName;
		return this;
	}
	
	/**
	 * The value types alternate at the start of the layout, so a shifted read there usually fails
	 * at a cast. For example, expecting paidAmount's BigDecimal but finding seatsNumber's Integer
	 * throws ClassCastException. Among the four trailing strings, a swap would not be caught.
	 */
	public static final Parcelable.Creator<DeleteOrderAdditionalInfo> CREATOR = new Parcelable.Creator<DeleteOrderAdditionalInfo>() {

		@Override
		public DeleteOrderAdditionalInfo createFromParcel(Parcel in) {
			DeleteOrderAdditionalInfoImpl obj = new DeleteOrderAdditionalInfoImpl();
			obj.paidAmount = (java.math.BigDecimal)in.readValue(java.math.BigDecimal.class.getClassLoader());
			// writeValue tags an Integer with its own type, so this returns an Integer or null,
			// never a default 0.
			obj.seatsNumber = (java.lang.Integer)in.readValue(java.lang.Integer.class.getClassLoader());
			obj.unpaidAmount = (java.math.BigDecimal)in.readValue(java.math.BigDecimal.class.getClassLoader());
			obj.tableName = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.idOrderSummary = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.status = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.code = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			return obj;
		}

		@Override
		public DeleteOrderAdditionalInfo[] newArray(int size) {
			return new DeleteOrderAdditionalInfo[size];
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
		// This sequence defines the layout CREATOR reads. Add any new field at the same position
		// in both methods.
		out.writeValue(paidAmount);
		out.writeValue(seatsNumber);
		out.writeValue(unpaidAmount);
		out.writeValue(tableName);
		out.writeValue(idOrderSummary);
		out.writeValue(status);
		out.writeValue(code);
	}
}
