/*
 * Parcelable filter of three arrays of string ids on the department rows of reconciliation taxes.
 * writeStringArray records a null array as length -1, and createStringArray turns that back into
 * null. An unset criterion therefore comes back as null, not as an empty array.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter on the department rows of reconciliation taxes; a null field does not filter.
 */
public class ReconciliationTaxDepartmentFilterImpl implements Parcelable {
	public static final Parcelable.Creator<ReconciliationTaxDepartmentFilterImpl> CREATOR = new Parcelable.Creator<ReconciliationTaxDepartmentFilterImpl>() {
		@Override
		public ReconciliationTaxDepartmentFilterImpl createFromParcel(Parcel in) {
			return new ReconciliationTaxDepartmentFilterImpl(in);
		}

		@Override
		public ReconciliationTaxDepartmentFilterImpl[] newArray(int size) {
			return new ReconciliationTaxDepartmentFilterImpl[size];
		}
	};

	public String[] ids;
	public String[] idReconciliationTaxes;
	public String[] idDepartments;

	public ReconciliationTaxDepartmentFilterImpl() {
	}

	/**
	 * Reads the arrays in the same order writeToParcel writes them; swapping two of these lines
	 * would silently exchange the criteria.
	 */
	public ReconciliationTaxDepartmentFilterImpl(Parcel in) {
		ids = in.createStringArray();
		idReconciliationTaxes = in.createStringArray();
		idDepartments = in.createStringArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeStringArray(ids);
		out.writeStringArray(idReconciliationTaxes);
		out.writeStringArray(idDepartments);
	}
}
