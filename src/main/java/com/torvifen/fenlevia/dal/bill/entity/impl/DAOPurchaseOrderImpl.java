/*
 * Mutable purchase order row that is its own Parcelable. Unlike the DAO*Impl classes built on
 * DAOSynchronizedEntityImpl, it has no superclass state and implements no DAO interface, so its
 * public fields are read directly. The Parcel constructor and writeToParcel move all 23 fields in
 * one fixed order, and CREATOR simply delegates to that constructor.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderInternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOTransporter;

import java.math.BigDecimal;

/**
 * Purchase order row as stored.
 */
public class DAOPurchaseOrderImpl implements Parcelable {
	/**
	 * The Parcel machinery finds this by the name CREATOR, so it must stay a public static final
	 * field with that name. Being static, its place before the fields has no effect on instance
	 * setup.
	 */
	public static final Parcelable.Creator<DAOPurchaseOrderImpl> CREATOR = new Parcelable.Creator<DAOPurchaseOrderImpl>() {
		@Override
		public DAOPurchaseOrderImpl createFromParcel(Parcel in) {
			return new DAOPurchaseOrderImpl(in);
		}

		@Override
		public DAOPurchaseOrderImpl[] newArray(int size) {
			return new DAOPurchaseOrderImpl[size];
		}
	};

	/**
	 * Boxed and reference types only, so every field starts null and a null survives a parcel
	 * round trip through writeValue's type tag.
	 */
	public String id;
	public String idPurchaseDocument;
	public Long number;
	public String supplierNumber;
	/**
	 * Same enum types as DAODocumentOrder's internal workflow status and order status.
	 */
	public DAOOrderInternalWorkflowStatus internalWorkflowStatus;
	public DAOOrderStatus status;
	public String idDocumentNumbering;
	public Integer packages;
	public BigDecimal weight;
	public String transportReason;
	public String transportNote;
	public DAOTransporter transporter;
	public String appearance;
	public String destinationStreet;
	public String destinationCountry;
	public String destinationCity;
	public String destinationZipcode;
	public String destinationDistrict;
	public String carrierName;
	public String carrierFirstname;
	public String carrierLastname;
	public String carrierVatNumber;
	public String carrierCountry;

	/**
	 * Leaves all 23 fields null.
	 */
	public DAOPurchaseOrderImpl() {
	}

	// The argument is ignored; same as the no-argument constructor.
	public DAOPurchaseOrderImpl(int i) {
	}

	/**
	 * Reads in exactly writeToParcel's order. Adding, removing or moving a field on one side
	 * shifts every later read onto the wrong value. For example, reading number where
	 * supplierNumber's String was written fails the (Long) cast.
	 */
	public DAOPurchaseOrderImpl(Parcel in) {
		id = (String) in.readValue(String.class.getClassLoader());
		idPurchaseDocument = (String) in.readValue(String.class.getClassLoader());
		number = (Long) in.readValue(Long.class.getClassLoader());
		supplierNumber = (String) in.readValue(String.class.getClassLoader());
		internalWorkflowStatus = (DAOOrderInternalWorkflowStatus) in.readValue(DAOOrderInternalWorkflowStatus.class.getClassLoader());
		status = (DAOOrderStatus) in.readValue(DAOOrderStatus.class.getClassLoader());
		idDocumentNumbering = (String) in.readValue(String.class.getClassLoader());
		packages = (Integer) in.readValue(Integer.class.getClassLoader());
		// BigDecimal is not Parcelable, so writeValue sends it as a Serializable and readValue
		// rebuilds it.
		weight = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		transportReason = (String) in.readValue(String.class.getClassLoader());
		transportNote = (String) in.readValue(String.class.getClassLoader());
		transporter = (DAOTransporter) in.readValue(DAOTransporter.class.getClassLoader());
		appearance = (String) in.readValue(String.class.getClassLoader());
		destinationStreet = (String) in.readValue(String.class.getClassLoader());
		destinationCountry = (String) in.readValue(String.class.getClassLoader());
		destinationCity = (String) in.readValue(String.class.getClassLoader());
		destinationZipcode = (String) in.readValue(String.class.getClassLoader());
		destinationDistrict = (String) in.readValue(String.class.getClassLoader());
		carrierName = (String) in.readValue(String.class.getClassLoader());
		carrierFirstname = (String) in.readValue(String.class.getClassLoader());
		carrierLastname = (String) in.readValue(String.class.getClassLoader());
		carrierVatNumber = (String) in.readValue(String.class.getClassLoader());
		carrierCountry = (String) in.readValue(String.class.getClassLoader());
	}

	/**
	 * Zero, since no file descriptor is among the written values.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// This write order is what the Parcel constructor reads: id first, carrierCountry last,
		// with enums and BigDecimal in the same positions.
		out.writeValue(id);
		out.writeValue(idPurchaseDocument);
		out.writeValue(number);
		out.writeValue(supplierNumber);
		out.writeValue(internalWorkflowStatus);
		out.writeValue(status);
		out.writeValue(idDocumentNumbering);
		out.writeValue(packages);
		out.writeValue(weight);
		out.writeValue(transportReason);
		out.writeValue(transportNote);
		out.writeValue(transporter);
		out.writeValue(appearance);
		out.writeValue(destinationStreet);
		out.writeValue(destinationCountry);
		out.writeValue(destinationCity);
		out.writeValue(destinationZipcode);
		out.writeValue(destinationDistrict);
		out.writeValue(carrierName);
		out.writeValue(carrierFirstname);
		out.writeValue(carrierLastname);
		out.writeValue(carrierVatNumber);
		out.writeValue(carrierCountry);
	}
}
