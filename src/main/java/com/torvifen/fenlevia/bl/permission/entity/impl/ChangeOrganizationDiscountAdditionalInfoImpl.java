/*
 * Holds the customer id and name with the old and new discount values of an organization discount
 * change. Getters and chainable setters carry matching JSON element names and types. The four
 * fields also cross an Android Parcel: writeToParcel writes them in a fixed order, and CREATOR
 * reads them back in that same order into a fresh instance. The two sequences must stay in step,
 * because a Parcel keeps values by position and not by name.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ChangeOrganizationDiscountAdditionalInfo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class ChangeOrganizationDiscountAdditionalInfoImpl implements ChangeOrganizationDiscountAdditionalInfo {

	/**
	 * Public, so CREATOR can fill this and the other fields directly without going through the
	 * setters.
	 */
	public String customerName;

	public String idCustomer;

	public BigDecimal newDiscount;

	public BigDecimal oldDiscount;

	@JSONElement(name = "customerName", type = String.class)
	public String getCustomerName() {
		return customerName;
	}

	@JSONElement(name = "idCustomer", type = String.class)
	public String getIdCustomer() {
		return idCustomer;
	}

	@JSONElement(name = "newDiscount", type = BigDecimal.class)
	public BigDecimal getNewDiscount() {
		return newDiscount;
	}

	@JSONElement(name = "oldDiscount", type = BigDecimal.class)
	public BigDecimal getOldDiscount() {
		return oldDiscount;
	}

	/**
	 * Returns this so calls can be chained, e.g. new
	 * ChangeOrganizationDiscountAdditionalInfoImpl().setCustomerName(n).setIdCustomer(id).
	 */
	@JSONElement(name = "customerName", type = String.class)
	public ChangeOrganizationDiscountAdditionalInfo setCustomerName(String customerName) {
		this.customerName = customerName;
		return this;
	}

	@JSONElement(name = "idCustomer", type = String.class)
	public ChangeOrganizationDiscountAdditionalInfo setIdCustomer(String idCustomer) {
		this.idCustomer = idCustomer;
		return this;
	}

	@JSONElement(name = "newDiscount", type = BigDecimal.class)
	public ChangeOrganizationDiscountAdditionalInfo setNewDiscount(BigDecimal newDiscount) {
		this.newDiscount = newDiscount;
		return this;
	}

	@JSONElement(name = "oldDiscount", type = BigDecimal.class)
	public ChangeOrganizationDiscountAdditionalInfo setOldDiscount(BigDecimal oldDiscount) {
		this.oldDiscount = oldDiscount;
		return this;
	}
	
	/**
	 * Rebuilds an instance from a Parcel, reading newDiscount, oldDiscount, idCustomer and
	 * customerName in the order writeToParcel wrote them.
	 */
	public static final Parcelable.Creator<ChangeOrganizationDiscountAdditionalInfo> CREATOR = new Parcelable.Creator<ChangeOrganizationDiscountAdditionalInfo>() {

		@Override
		public ChangeOrganizationDiscountAdditionalInfo createFromParcel(Parcel in) {
			ChangeOrganizationDiscountAdditionalInfoImpl obj = new ChangeOrganizationDiscountAdditionalInfoImpl();
			// writeValue stores a type tag before each value, so readValue gives back either the
			// BigDecimal that was written or null.
			obj.newDiscount = (java.math.BigDecimal)in.readValue(java.math.BigDecimal.class.getClassLoader());
			obj.oldDiscount = (java.math.BigDecimal)in.readValue(java.math.BigDecimal.class.getClassLoader());
			obj.idCustomer = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.customerName = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			return obj;
		}

		@Override
		public ChangeOrganizationDiscountAdditionalInfo[] newArray(int size) {
			return new ChangeOrganizationDiscountAdditionalInfo[size];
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
		// This order defines the Parcel layout. A new field needs a write here and a matching read
		// at the same position in CREATOR.
		out.writeValue(newDiscount);
		out.writeValue(oldDiscount);
		out.writeValue(idCustomer);
		out.writeValue(customerName);
	}
}
