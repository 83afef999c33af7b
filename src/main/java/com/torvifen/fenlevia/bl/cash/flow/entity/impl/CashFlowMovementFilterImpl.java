/*
 * Carries cash movement query criteria between Android components by flattening them into a
 * Parcel. The Parcel constructor and writeToParcel share one field order, and that order is the
 * whole wire contract. The constructor must read exactly what writeToParcel wrote, in the same
 * sequence.
 */
package com.torvifen.fenlevia.bl.cash.flow.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter on cash flow movements: by id, by work shift, by sync clock and liveness. A null field does not filter.
 */
public class CashFlowMovementFilterImpl implements Parcelable {
	public static final Parcelable.Creator<CashFlowMovementFilterImpl> CREATOR = new Parcelable.Creator<CashFlowMovementFilterImpl>() {
		@Override
		public CashFlowMovementFilterImpl createFromParcel(Parcel in) {
			return new CashFlowMovementFilterImpl(in);
		}

		@Override
		public CashFlowMovementFilterImpl[] newArray(int size) {
			return new CashFlowMovementFilterImpl[size];
		}
	};

	/**
	 * Both arrays go through writeStringArray and createStringArray, so a null array comes back as
	 * null.
	 */
	public String[] ids;
	public String[] idWorkShift;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;
	public Boolean live;

	public CashFlowMovementFilterImpl() {
	}

	public CashFlowMovementFilterImpl(Parcel in) {
		ids = in.createStringArray();
		idWorkShift = in.createStringArray();
		// Boxed values go through readValue, so a null criterion stays null instead of becoming
		// zero or false.
		clock = (Long) in.readValue(Long.class.getClassLoader());
		clockFrom = (Long) in.readValue(Long.class.getClassLoader());
		clockTo = (Long) in.readValue(Long.class.getClassLoader());
		zeroClock = (Long) in.readValue(Long.class.getClassLoader());
		live = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeStringArray(ids);
		out.writeStringArray(idWorkShift);
		out.writeValue(clock);
		out.writeValue(clockFrom);
		out.writeValue(clockTo);
		out.writeValue(zeroClock);
		out.writeValue(live);
	}
}
