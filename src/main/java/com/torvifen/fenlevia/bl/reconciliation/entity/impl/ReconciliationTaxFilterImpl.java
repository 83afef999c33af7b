/*
 * Parcelable filter that narrows reconciliation tax rows by their own ids, by reconciliation ids
 * and by tax ids. Each array goes through writeStringArray and createStringArray, which keep a
 * null array null across the round trip.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter on the tax rows of reconciliations; a null field does not filter.
 */
public class ReconciliationTaxFilterImpl implements Parcelable {
	public static final Parcelable.Creator<ReconciliationTaxFilterImpl> CREATOR = new Parcelable.Creator<ReconciliationTaxFilterImpl>() {
		@Override
		public ReconciliationTaxFilterImpl createFromParcel(Parcel in) {
			return new ReconciliationTaxFilterImpl(in);
		}

		@Override
		public ReconciliationTaxFilterImpl[] newArray(int size) {
			return new ReconciliationTaxFilterImpl[size];
		}
	};

	public String[] ids;
	public String[] idReconciliations;
	public String[] idTaxes;

	public ReconciliationTaxFilterImpl() {
	}

	/**
	 * The read order must mirror writeToParcel: ids first, then idReconciliations, then idTaxes.
	 */
	public ReconciliationTaxFilterImpl(Parcel in) {
		ids = in.createStringArray();
		idReconciliations = in.createStringArray();
		idTaxes = in.createStringArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeStringArray(ids);
		out.writeStringArray(idReconciliations);
		out.writeStringArray(idTaxes);
	}
}
