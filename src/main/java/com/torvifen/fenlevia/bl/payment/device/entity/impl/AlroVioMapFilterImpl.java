/*
 * Mutable filter for device bindings. It is carried as JSON through the annotated accessor pairs
 * and as a parcel through CREATOR, the parcel constructor and writeToParcel. The parcel holds the
 * id and idAlroVio arrays, then live and the four clock values. Each setter stores its argument as
 * given and returns this.
 */
package com.torvifen.fenlevia.bl.payment.device.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMapFilter;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Filter on payment device maps; a null field does not filter.
 */
public class AlroVioMapFilterImpl implements AlroVioMapFilter {
	/**
	 * Android finds this field by name; createFromParcel always builds an AlroVioMapFilterImpl,
	 * and newArray builds an array of the interface type.
	 */
	public static final Parcelable.Creator<AlroVioMapFilter> CREATOR = new Parcelable.Creator<AlroVioMapFilter>() {
		@Override
		public AlroVioMapFilter createFromParcel(Parcel in) {
			return new AlroVioMapFilterImpl(in);
		}

		@Override
		public AlroVioMapFilter[] newArray(int size) {
			return new AlroVioMapFilter[size];
		}
	};

	public String[] id;
	/**
	 * Arrays are stored by reference, so later edits by the caller change the filter too.
	 */
	public String[] idAlroVio;
	/**
	 * Boxed values keep null distinct from false and zero.
	 */
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;

	public AlroVioMapFilterImpl() {
	}

	public AlroVioMapFilterImpl(Parcel in) {
		// A null array written by writeStringArray comes back as null here, not as an empty array.
		id = in.createStringArray();
		idAlroVio = in.createStringArray();
		// Reads mirror writeToParcel field for field. This layout has one Boolean before the
		// clocks, while AlroVioFilterImpl has two, so the two parcels are not interchangeable.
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
		// Arrays use the string array path and the rest use the tagged value path; changing either
		// side requires the same change in the parcel constructor.
		out.writeStringArray(id);
		out.writeStringArray(idAlroVio);
		out.writeValue(live);
		out.writeValue(clock);
		out.writeValue(clockFrom);
		out.writeValue(clockTo);
		out.writeValue(zeroClock);
	}

	@Override
	@JSONElement(name = "id", type = String[].class)
	public String[] getId() {
		return id;
	}

	@Override
	@JSONElement(name = "id", type = String[].class)
	public AlroVioMapFilter setId(String[] id) {
		this.id = id;
		return this;
	}

	@Override
	@JSONElement(name = "idAlroVio", type = String[].class)
	public String[] getIdAlroVio() {
		return idAlroVio;
	}

	@Override
	@JSONElement(name = "idAlroVio", type = String[].class)
	public AlroVioMapFilter setIdAlroVio(String[] idAlroVio) {
		this.idAlroVio = idAlroVio;
		return this;
	}

	@Override
	@JSONElement(name = "live", type = Boolean.class)
	public Boolean getLive() {
		return live;
	}

	@Override
	@JSONElement(name = "live", type = Boolean.class)
	public AlroVioMapFilter setLive(Boolean live) {
		this.live = live;
		return this;
	}

	@Override
	@JSONElement(name = "clock", type = Long.class)
	public Long getClock() {
		return clock;
	}

	@Override
	@JSONElement(name = "clock", type = Long.class)
	public AlroVioMapFilter setClock(Long clock) {
		this.clock = clock;
		return this;
	}

	@Override
	@JSONElement(name = "clockFrom", type = Long.class)
	public Long getClockFrom() {
		return clockFrom;
	}

	@Override
	@JSONElement(name = "clockFrom", type = Long.class)
	public AlroVioMapFilter setClockFrom(Long clockFrom) {
		this.clockFrom = clockFrom;
		return this;
	}

	@Override
	@JSONElement(name = "clockTo", type = Long.class)
	public Long getClockTo() {
		return clockTo;
	}

	@Override
	@JSONElement(name = "clockTo", type = Long.class)
	public AlroVioMapFilter setClockTo(Long clockTo) {
		this.clockTo = clockTo;
		return this;
	}

	@Override
	@JSONElement(name = "zeroClock", type = Long.class)
	public Long getZeroClock() {
		return zeroClock;
	}

	@Override
	@JSONElement(name = "zeroClock", type = Long.class)
	public AlroVioMapFilter setZeroClock(Long zeroClock) {
		this.zeroClock = zeroClock;
		return this;
	}
}
