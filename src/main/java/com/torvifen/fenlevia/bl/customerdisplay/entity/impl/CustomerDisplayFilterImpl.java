/*
 * Holds customer display query criteria in public fields, with chaining setters for all of them
 * except idPrinter, and copies them through an Android Parcel. The Parcel constructor and
 * writeToParcel must walk ids, idPrinter, pairingCode, live, clock, clockFrom, clockTo and
 * zeroClock in the same order.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFilter;

/**
 * Filter on customer displays; a null field does not filter.
 */
public class CustomerDisplayFilterImpl implements CustomerDisplayFilter {
	public static final Parcelable.Creator<CustomerDisplayFilter> CREATOR = new Parcelable.Creator<CustomerDisplayFilter>() {
		@Override
		public CustomerDisplayFilter createFromParcel(Parcel in) {
			return new CustomerDisplayFilterImpl(in);
		}

		@Override
		public CustomerDisplayFilter[] newArray(int size) {
			return new CustomerDisplayFilter[size];
		}
	};

	/**
	 * Named ids, though the accessors are getId and setId.
	 */
	public String[] ids;
	/**
	 * No setter exists for idPrinter, so it is set only by assigning this field or by reading a
	 * Parcel.
	 */
	public String[] idPrinter;
	public String pairingCode;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;

	public CustomerDisplayFilterImpl() {
	}

	public CustomerDisplayFilterImpl(Parcel in) {
		ids = in.createStringArray();
		idPrinter = in.createStringArray();
		// pairingCode pairs readString with writeString, while the flag and clocks use readValue;
		// each read must use the same style as its write.
		pairingCode = in.readString();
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
		out.writeStringArray(idPrinter);
		out.writeString(pairingCode);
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
	public String[] getIdPrinter() {
		return idPrinter;
	}

	@Override
	public String getPairingCode() {
		return pairingCode;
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

	/**
	 * Stores the array reference, so the filter keeps the caller's array and later changes to it
	 * show up in the filter.
	 */
	public CustomerDisplayFilter setId(String[] ids) {
		this.ids = ids;
		return this;
	}

	public CustomerDisplayFilter setPairingCode(String pairingCode) {
		this.pairingCode = pairingCode;
		return this;
	}

	public CustomerDisplayFilter setLive(Boolean live) {
		this.live = live;
		return this;
	}

	/**
	 * Each of the four clock setters stores one value and does not compare clockFrom with clockTo;
	 * null leaves that bound unset.
	 */
	public CustomerDisplayFilter setClock(Long clock) {
		this.clock = clock;
		return this;
	}

	public CustomerDisplayFilter setClockFrom(Long clockFrom) {
		this.clockFrom = clockFrom;
		return this;
	}

	public CustomerDisplayFilter setClockTo(Long clockTo) {
		this.clockTo = clockTo;
		return this;
	}

	public CustomerDisplayFilter setZeroClock(Long zeroClock) {
		this.zeroClock = zeroClock;
		return this;
	}
}
