/*
 * Holds a Parcelable filter over customer authenticator bindings as public fields with no
 * accessors: three String arrays of ids, a live flag and four clock values. The Parcel layout is
 * positional, three string arrays then five values, and the constructor reads exactly what
 * writeToParcel writes. A field added on one side must go at the same position on the other.
 */
package com.torvifen.fenlevia.bl.talrotix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter on customer authenticator bindings; a null field does not filter.
 */
public class CustomerAuthenticatorBindingFilterImpl implements Parcelable {
	/**
	 * Typed on this class itself, since it implements no interface of its own.
	 */
	public static final Parcelable.Creator<CustomerAuthenticatorBindingFilterImpl> CREATOR = new Parcelable.Creator<CustomerAuthenticatorBindingFilterImpl>() {
		@Override
		public CustomerAuthenticatorBindingFilterImpl createFromParcel(Parcel in) {
			return new CustomerAuthenticatorBindingFilterImpl(in);
		}

		@Override
		public CustomerAuthenticatorBindingFilterImpl[] newArray(int size) {
			return new CustomerAuthenticatorBindingFilterImpl[size];
		}
	};

	public String[] ids;
	public String[] idCustomers;
	public String[] idAuthenticators;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;

	public CustomerAuthenticatorBindingFilterImpl() {
	}

	public CustomerAuthenticatorBindingFilterImpl(Parcel in) {
		// createStringArray gives null for an array written as null, so an unset id list stays
		// unset after the round trip.
		ids = in.createStringArray();
		idCustomers = in.createStringArray();
		idAuthenticators = in.createStringArray();
		// readValue keeps a null Boolean or Long, so an unset value stays apart from false or 0.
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
		out.writeStringArray(idCustomers);
		out.writeStringArray(idAuthenticators);
		out.writeValue(live);
		out.writeValue(clock);
		out.writeValue(clockFrom);
		out.writeValue(clockTo);
		out.writeValue(zeroClock);
	}
}
