/*
 * Implements the reservation filter with fifteen public fields and carries them between components
 * as a Parcel. Arrays go through writeStringArray and createStringArray; dates, the flag and clock
 * values go through writeValue and readValue. The Parcel constructor must read them in
 * writeToParcel's exact order. The interface gives setters only for id, clockFrom and clockTo,
 * which return this; every other criterion is set through its public field.
 */
package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationFilter;

import java.util.Date;

/**
 * Filter on reservations; a null field does not filter.
 */
public class ReservationFilterImpl implements ReservationFilter {
	public static final Parcelable.Creator<ReservationFilter> CREATOR = new Parcelable.Creator<ReservationFilter>() {
		@Override
		public ReservationFilter createFromParcel(Parcel in) {
			return new ReservationFilterImpl(in);
		}

		@Override
		public ReservationFilter[] newArray(int size) {
			return new ReservationFilter[size];
		}
	};

	public String[] id;
	public String[] name;
	public String[] idCustomer;
	public String[] contact;
	public String[] status;
	public Date startFrom;
	public Date startTo;
	public Date endTo;
	public Date referenceDateFrom;
	public String[] idShift;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;

	public ReservationFilterImpl() {
	}

	public ReservationFilterImpl(Parcel in) {
		// The read order is five arrays, four dates, idShift, then live and four clocks. Because
		// idShift sits between the dates and live, a new field must go at the same position in
		// writeToParcel.
		id = in.createStringArray();
		name = in.createStringArray();
		idCustomer = in.createStringArray();
		contact = in.createStringArray();
		status = in.createStringArray();
		// Dates travel through writeValue as Serializable values, and a null bound is written and
		// read back as null, so the bound stays unset.
		startFrom = (Date) in.readValue(Date.class.getClassLoader());
		startTo = (Date) in.readValue(Date.class.getClassLoader());
		endTo = (Date) in.readValue(Date.class.getClassLoader());
		referenceDateFrom = (Date) in.readValue(Date.class.getClassLoader());
		idShift = in.createStringArray();
		// readValue keeps null distinct from FALSE, so the live flag has three states: unset, true
		// and false.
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
		// Every field may be null: writeStringArray records a null array and writeValue records a
		// null object, and the reader restores both.
		out.writeStringArray(id);
		out.writeStringArray(name);
		out.writeStringArray(idCustomer);
		out.writeStringArray(contact);
		out.writeStringArray(status);
		out.writeValue(startFrom);
		out.writeValue(startTo);
		out.writeValue(endTo);
		out.writeValue(referenceDateFrom);
		out.writeStringArray(idShift);
		out.writeValue(live);
		out.writeValue(clock);
		out.writeValue(clockFrom);
		out.writeValue(clockTo);
		out.writeValue(zeroClock);
	}

	@Override
	public String[] getId() {
		return id;
	}

	@Override
	public ReservationFilter setId(String[] id) {
		this.id = id;
		return this;
	}

	@Override
	public String[] getName() {
		return name;
	}

	@Override
	public String[] getIdCustomer() {
		return idCustomer;
	}

	@Override
	public String[] getContact() {
		return contact;
	}

	@Override
	public String[] getStatus() {
		return status;
	}

	@Override
	public Date getStartFrom() {
		return startFrom;
	}

	@Override
	public Date getStartTo() {
		return startTo;
	}

	@Override
	public Date getEndTo() {
		return endTo;
	}

	@Override
	public Date getReferenceDateFrom() {
		return referenceDateFrom;
	}

	@Override
	public String[] getIdShift() {
		return idShift;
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
	public ReservationFilter setClockFrom(Long clockFrom) {
		this.clockFrom = clockFrom;
		return this;
	}

	@Override
	public Long getClockTo() {
		return clockTo;
	}

	@Override
	public ReservationFilter setClockTo(Long clockTo) {
		this.clockTo = clockTo;
		return this;
	}

	@Override
	public Long getZeroClock() {
		return zeroClock;
	}
}
