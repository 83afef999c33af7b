/*
 * Holds feature query criteria in public fields and copies them through an Android Parcel. Only
 * clock has a setter, so the other criteria are filled by assigning the public fields or by
 * reading a Parcel. The constructor reads ids, idCustomerDisplay, live and the four clock values
 * in the order writeToParcel writes them.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeatureFilter;

/**
 * Filter on customer display features; a null field does not filter.
 */
public class CustomerDisplayFeatureFilterImpl implements CustomerDisplayFeatureFilter {
	public static final Parcelable.Creator<CustomerDisplayFeatureFilter> CREATOR = new Parcelable.Creator<CustomerDisplayFeatureFilter>() {
		@Override
		public CustomerDisplayFeatureFilter createFromParcel(Parcel in) {
			return new CustomerDisplayFeatureFilterImpl(in);
		}

		@Override
		public CustomerDisplayFeatureFilter[] newArray(int size) {
			return new CustomerDisplayFeatureFilter[size];
		}
	};

	/**
	 * Named ids but returned by getId; code that assigns the field directly must use this name.
	 */
	public String[] ids;
	public String[] idCustomerDisplay;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;

	public CustomerDisplayFeatureFilterImpl() {
	}

	public CustomerDisplayFeatureFilterImpl(Parcel in) {
		// createStringArray returns null for an array written as null, so an unset criterion stays
		// unset after the round trip.
		ids = in.createStringArray();
		idCustomerDisplay = in.createStringArray();
		live = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// The four Long values are all written with writeValue in one run; swapping two of them
		// would still cast cleanly and silently exchange the bounds.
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
		out.writeStringArray(idCustomerDisplay);
		out.writeValue(live);
		out.writeValue(clock);
		out.writeValue(clockFrom);
		out.writeValue(clockTo);
		out.writeValue(zeroClock);
	}

	@Override
	public String[] getId() {
		return ids;
	}

	@Override
	public String[] getIdCustomerDisplay() {
		return idCustomerDisplay;
	}

	@Override
	public Boolean getLive() {
		return live;
	}

	@Override
	public Long getClock() {
		return clock;
	}

	@Override
	public CustomerDisplayFeatureFilter setClock(Long clock) {
		this.clock = clock;
		return this;
	}

	@Override
	public Long getClockFrom() {
		return clockFrom;
	}

	@Override
	public Long getClockTo() {
		return clockTo;
	}

	@Override
	public Long getZeroClock() {
		return zeroClock;
	}
}
