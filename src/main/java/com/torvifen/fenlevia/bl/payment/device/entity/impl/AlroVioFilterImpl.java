/*
 * Mutable payment device filter that travels two ways. As JSON, it goes through the annotated
 * getter and setter pairs; as a parcel, it goes through CREATOR, the parcel constructor and
 * writeToParcel. The parcel holds the id and model arrays first, then live, local and the four
 * clock values, each written as a tagged value. Every setter stores the argument as given and
 * returns this for chaining.
 */
package com.torvifen.fenlevia.bl.payment.device.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Filter on payment devices; a null field does not filter.
 */
public class AlroVioFilterImpl implements AlroVioFilter {
	/**
	 * Android reads this public static field by name to rebuild a filter; it always returns an
	 * AlroVioFilterImpl typed as the interface.
	 */
	public static final Parcelable.Creator<AlroVioFilter> CREATOR = new Parcelable.Creator<AlroVioFilter>() {
		@Override
		public AlroVioFilter createFromParcel(Parcel in) {
			return new AlroVioFilterImpl(in);
		}

		@Override
		public AlroVioFilter[] newArray(int size) {
			return new AlroVioFilter[size];
		}
	};

	/**
	 * The arrays are kept by reference, not copied, so changes the caller makes to an array after
	 * setId or setModel show up in the filter.
	 */
	public String[] id;
	public String[] model;
	/**
	 * Boxed Boolean and Long fields keep null apart from false and zero, and the parcel preserves
	 * that through readValue.
	 */
	public Boolean live;
	public Boolean local;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;

	public AlroVioFilterImpl() {
	}

	public AlroVioFilterImpl(Parcel in) {
		// createStringArray returns null when writeStringArray was given null, so an unset id or
		// model array survives the round trip.
		id = in.createStringArray();
		model = in.createStringArray();
		// Read order must mirror writeToParcel exactly: the arrays first, then live, local, clock,
		// clockFrom, clockTo and zeroClock. A swap would put values in the wrong fields or fail on
		// the cast.
		live = (Boolean) in.readValue(Boolean.class.getClassLoader());
		local = (Boolean) in.readValue(Boolean.class.getClassLoader());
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
		out.writeStringArray(id);
		out.writeStringArray(model);
		out.writeValue(live);
		out.writeValue(local);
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
	public AlroVioFilter setId(String[] id) {
		this.id = id;
		return this;
	}

	@Override
	@JSONElement(name = "model", type = String[].class)
	public String[] getModel() {
		return model;
	}

	@Override
	@JSONElement(name = "model", type = String[].class)
	public AlroVioFilter setModel(String[] model) {
		this.model = model;
		return this;
	}

	@Override
	@JSONElement(name = "live", type = Boolean.class)
	public Boolean getLive() {
		return live;
	}

	@Override
	@JSONElement(name = "live", type = Boolean.class)
	public AlroVioFilter setLive(Boolean live) {
		this.live = live;
		return this;
	}

	@Override
	@JSONElement(name = "local", type = Boolean.class)
	public Boolean getLocal() {
		return local;
	}

	@Override
	@JSONElement(name = "local", type = Boolean.class)
	public AlroVioFilter setLocal(Boolean local) {
		this.local = local;
		return this;
	}

	@Override
	@JSONElement(name = "clock", type = Long.class)
	public Long getClock() {
		return clock;
	}

	@Override
	@JSONElement(name = "clock", type = Long.class)
	public AlroVioFilter setClock(Long clock) {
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
	public AlroVioFilter setClockFrom(Long clockFrom) {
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
	public AlroVioFilter setClockTo(Long clockTo) {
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
	public AlroVioFilter setZeroClock(Long zeroClock) {
		this.zeroClock = zeroClock;
		return this;
	}
}
