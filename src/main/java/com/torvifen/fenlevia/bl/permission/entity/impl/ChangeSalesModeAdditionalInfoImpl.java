/*
 * Holds the ids and descriptions of the old and new sales modes in a sales-mode change, exposed
 * through getters and chainable setters that carry matching JSON element names. The four strings
 * cross an Android Parcel in the order salesModeOldDescr, idSalesModeNew, idSalesModeOld,
 * salesModeNewDescr. That order differs from the declaration order, and writeToParcel and CREATOR
 * must list the fields identically.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ChangeSalesModeAdditionalInfo;

import org.daltelin.framework.serialization.JSONElement;

public class ChangeSalesModeAdditionalInfoImpl implements ChangeSalesModeAdditionalInfo {

	public String idSalesModeNew;

	public String idSalesModeOld;

	public String salesModeNewDescr;

	public String salesModeOldDescr;

	@JSONElement(name = "idSalesModeNew", type = String.class)
	public String getIdSalesModeNew() {
		return idSalesModeNew;
	}

	@JSONElement(name = "idSalesModeOld", type = String.class)
	public String getIdSalesModeOld() {
		return idSalesModeOld;
	}

	@JSONElement(name = "salesModeNewDescr", type = String.class)
	public String getSalesModeNewDescr() {
		return salesModeNewDescr;
	}

	@JSONElement(name = "salesModeOldDescr", type = String.class)
	public String getSalesModeOldDescr() {
		return salesModeOldDescr;
	}

	/**
	 * Returns this, so several setters can be chained on one instance.
	 */
	@JSONElement(name = "idSalesModeNew", type = String.class)
	public ChangeSalesModeAdditionalInfo setIdSalesModeNew(String idSalesModeNew) {
		this.idSalesModeNew = idSalesModeNew;
		return this;
	}

	@JSONElement(name = "idSalesModeOld", type = String.class)
	public ChangeSalesModeAdditionalInfo setIdSalesModeOld(String idSalesModeOld) {
		this.idSalesModeOld = idSalesModeOld;
		return this;
	}

	@JSONElement(name = "salesModeNewDescr", type = String.class)
	public ChangeSalesModeAdditionalInfo setSalesModeNewDescr(String salesModeNewDescr) {
		this.salesModeNewDescr = salesModeNewDescr;
		return this;
	}

	@JSONElement(name = "salesModeOldDescr", type = String.class)
	public ChangeSalesModeAdditionalInfo setSalesModeOldDescr(String salesModeOldDescr) {
		this.salesModeOldDescr = salesModeOldDescr;
		return this;
	}
	
	/**
	 * All four values are strings, so a read in the wrong position would not fail. It would
	 * silently move a value, e.g. the old description would land in idSalesModeNew. Keep this
	 * sequence tied to writeToParcel.
	 */
	public static final Parcelable.Creator<ChangeSalesModeAdditionalInfo> CREATOR = new Parcelable.Creator<ChangeSalesModeAdditionalInfo>() {

		@Override
		public ChangeSalesModeAdditionalInfo createFromParcel(Parcel in) {
			ChangeSalesModeAdditionalInfoImpl obj = new ChangeSalesModeAdditionalInfoImpl();
			// readValue returns null where null was written, so unset fields stay unset after the
			// round trip.
			obj.salesModeOldDescr = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.idSalesModeNew = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.idSalesModeOld = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			obj.salesModeNewDescr = (java.lang.String)in.readValue(java.lang.String.class.getClassLoader());
			return obj;
		}

		@Override
		public ChangeSalesModeAdditionalInfo[] newArray(int size) {
			return new ChangeSalesModeAdditionalInfo[size];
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
		// This sequence is the layout that CREATOR expects.
		out.writeValue(salesModeOldDescr);
		out.writeValue(idSalesModeNew);
		out.writeValue(idSalesModeOld);
		out.writeValue(salesModeNewDescr);
	}
}
