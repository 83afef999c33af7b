/*
 * Carries reconciliation query criteria between Android components by flattening them into a
 * Parcel and rebuilding them through CREATOR. A Parcel holds no field names, so the Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them. A new field has
 * to be added at the same position in both methods.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Filter on reconciliations; a null field does not filter.
 */
public class ReconciliationFilterImpl implements Parcelable {
	/**
	 * Android looks this static field up by its name when unmarshalling, so it must stay public,
	 * static and named CREATOR.
	 */
	public static final Parcelable.Creator<ReconciliationFilterImpl> CREATOR = new Parcelable.Creator<ReconciliationFilterImpl>() {
		@Override
		public ReconciliationFilterImpl createFromParcel(Parcel in) {
			return new ReconciliationFilterImpl(in);
		}

		@Override
		public ReconciliationFilterImpl[] newArray(int size) {
			return new ReconciliationFilterImpl[size];
		}
	};

	public String[] ids;
	public Long[] idSalesPoints;
	public String[] idWorkShifts;
	public Date datetimeFrom;
	public Date datetimeTo;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;

	public ReconciliationFilterImpl() {
	}

	public ReconciliationFilterImpl(Parcel in) {
		ids = in.createStringArray();
		// A count of -1 marks a null array, which keeps it distinct from an empty one. For
		// example, {5L, null} is written as 2, then 5, then a null marker, and is read back as a
		// Long[2] with the null kept.
		int idSalesPointsSize = in.readInt();
		if (idSalesPointsSize >= 0) {
			idSalesPoints = new Long[idSalesPointsSize];
			for (int i = 0; i < idSalesPointsSize; i++) {
				idSalesPoints[i] = (Long) in.readValue(Long.class.getClassLoader());
			}
		}
		idWorkShifts = in.createStringArray();
		datetimeFrom = (Date) in.readValue(Date.class.getClassLoader());
		datetimeTo = (Date) in.readValue(Date.class.getClassLoader());
		live = (Boolean) in.readValue(Boolean.class.getClassLoader());
		clock = (Long) in.readValue(Long.class.getClassLoader());
		clockFrom = (Long) in.readValue(Long.class.getClassLoader());
		clockTo = (Long) in.readValue(Long.class.getClassLoader());
		zeroClock = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeStringArray(ids);
		if (idSalesPoints != null) {
			out.writeInt(idSalesPoints.length);
			for (Long item : idSalesPoints) {
				out.writeValue(item);
			}
		} else {
			// Sentinel that the Parcel constructor reads back as a null idSalesPoints rather than
			// an empty array.
			out.writeInt(-1);
		}
		out.writeStringArray(idWorkShifts);
		out.writeValue(datetimeFrom);
		out.writeValue(datetimeTo);
		out.writeValue(live);
		out.writeValue(clock);
		out.writeValue(clockFrom);
		out.writeValue(clockTo);
		out.writeValue(zeroClock);
	}
}
