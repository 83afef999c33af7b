/*
 * Holds the criteria for selecting sales accounts in public fields and moves them between Android
 * components as a Parcel. writeToParcel writes two string arrays and then five boxed values, and
 * the Parcel constructor, which CREATOR calls, reads them back in that same order. Unlike the
 * reservation filters, it implements no filter interface, so callers set and read the fields
 * directly.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter on sales accounts; a null field does not filter.
 */
public class SalesAccountFilterImpl implements Parcelable {
	public static final Parcelable.Creator<SalesAccountFilterImpl> CREATOR = new Parcelable.Creator<SalesAccountFilterImpl>() {
		@Override
		public SalesAccountFilterImpl createFromParcel(Parcel in) {
			return new SalesAccountFilterImpl(in);
		}

		@Override
		public SalesAccountFilterImpl[] newArray(int size) {
			return new SalesAccountFilterImpl[size];
		}
	};

	public String[] ids;
	public String[] salesAccountTypes;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;

	public SalesAccountFilterImpl() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Inserting a field in only one of the two
	 * methods shifts every later value into the wrong field.
	 */
	public SalesAccountFilterImpl(Parcel in) {
		ids = in.createStringArray();
		salesAccountTypes = in.createStringArray();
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
		out.writeStringArray(salesAccountTypes);
		out.writeValue(live);
		out.writeValue(clock);
		out.writeValue(clockFrom);
		out.writeValue(clockTo);
		out.writeValue(zeroClock);
	}
}
