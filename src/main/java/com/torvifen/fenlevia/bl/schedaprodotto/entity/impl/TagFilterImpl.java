/*
 * Holds optional values for matching tags: id and value arrays, a valueLike string, local and live
 * flags and four clock values. They sit in public mutable fields, and the JSON layer reaches them
 * under singular keys such as "id" and "value". Each setter returns the same instance for
 * chaining. As a Parcelable it writes the two arrays, then the flags, the clocks and valueLike,
 * and CREATOR reads them back in the same order into a new instance.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.schedaprodotto.entity.TagFilter;

import org.daltelin.framework.serialization.JSONElement;

public class TagFilterImpl implements TagFilter
{

	/**
	 * Every field may be null, meaning not set; the parcel format keeps null apart from an empty
	 * array.
	 */
	public Long clock;
	public Long zeroClock;
	public Long clockTo;
	public Long clockFrom;
	public String[] ids;
	/**
	 * Serialized as "value" while the field name is plural; the annotation, not the field name,
	 * fixes the JSON key.
	 */
	public String[] values;
	public Boolean local;
	public Boolean live;
	public String valueLike;

    @Override
	@JSONElement(name = "clock", type = Long.class)
    public Long getClock() {
		return this.clock;
	}

    @Override
	@JSONElement(name = "clockFrom", type = Long.class)
    public Long getClockFrom() {
		return this.clockFrom;
	}

    @Override
	@JSONElement(name = "clockTo", type = Long.class)
    public Long getClockTo() {
		return this.clockTo;
	}

    @Override
	@JSONElement(name = "id", type = String[].class)
    public String[] getId() {
		return this.ids;
	}

    @Override
	@JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
		return this.live;
	}

    @Override
	@JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal()
    {
		return this.local;
	}

    @Override
	@JSONElement(name = "value", type = String[].class)
    public String[] getValue() {
		return this.values;
	}

    @Override
	@JSONElement(name = "valueLike", type = String.class)
    public String getValueLike() {
		return this.valueLike;
	}

    @Override
	@JSONElement(name = "zeroClock", type = Long.class)
    public Long getZeroClock() {
		return this.zeroClock;
	}

    @Override
	@JSONElement(name = "clock", type = Long.class)
    public TagFilter setClock(Long clock) {
		this.clock = clock;
		return this;
	}

	@Override
	@JSONElement(name = "clockFrom", type = Long.class)
    public TagFilter setClockFrom(Long clockFrom) {
		this.clockFrom = clockFrom;
		return this;
	}

    @Override
	@JSONElement(name = "clockTo", type = Long.class)
    public TagFilter setClockTo(Long clockTo) {
		this.clockTo = clockTo;
		return this;
	}

    @Override
	@JSONElement(name = "id", type = String[].class)
    public TagFilter setId(String[] ids) {
		this.ids = ids;
		return this;
	}

    @Override
	@JSONElement(name = "live", type = Boolean.class)
    public TagFilter setLive(Boolean live) {
		this.live = live;
		return this;
	}

    @Override
	@JSONElement(name = "local", type = Boolean.class)
    public TagFilter setLocal(Boolean local)
    {
		this.local = local;
		return this;
	}

    @Override
	@JSONElement(name = "value", type = String[].class)
    public TagFilter setValue(String[] values) {
		this.values = values;
		return this;
	}

    @Override
	@JSONElement(name = "valueLike", type = String.class)
    public TagFilter setValueLike(String valueLike)
    {
		this.valueLike = valueLike;
		return this;
	}

    @Override
	@JSONElement(name = "zeroClock", type = Long.class)
    public TagFilter setZeroClock(Long zeroClock) {
		this.zeroClock = zeroClock;
		return this;
	}

	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// Arrays are written as length followed by elements; -1 marks null
		if (this.ids != null) {
			dest.writeInt(this.ids.length);
			for (String valueTmp : this.ids) {
				dest.writeValue(valueTmp);
			}
		} else {
			dest.writeInt(-1);
		}

		if (this.values != null) {
			dest.writeInt(this.values.length);
			for (String valueTmp : this.values) {
				dest.writeValue(valueTmp);
			}
		} else {
			dest.writeInt(-1);
		}

		// This order is part of the format: live, local, clock, clockFrom, clockTo, zeroClock,
		// valueLike; createFromParcel must read exactly this sequence, so a new field has to be
		// added at the same position in both places.
		dest.writeValue(this.live);
		dest.writeValue(this.local);
		dest.writeValue(this.clock);
		dest.writeValue(this.clockFrom);
		dest.writeValue(this.clockTo);
		dest.writeValue(this.zeroClock);
		dest.writeValue(this.valueLike);

	}

	/**
	 * Android finds this static field by name to rebuild instances; it is typed to the interface,
	 * so results come back as TagFilter.
	 */
	public static final Parcelable.Creator<TagFilter> CREATOR = new Parcelable.Creator<TagFilter>() {
		public TagFilter createFromParcel(Parcel in) {
			TagFilterImpl res = new TagFilterImpl();

			int idLength = in.readInt();
			// A negative length, written for a null array, skips allocation and leaves the field
			// null.
			if (idLength >= 0) {
				final String[] ids = res.ids = new String[idLength];
				for (int i = 0; i < idLength; i++) {
					ids[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}

			int valueLength = in.readInt();
			if (valueLength >= 0) {
				final String[] values = res.values = new String[valueLength];
				for (int i = 0; i < valueLength; i++) {
					values[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}

			// Two Booleans and four Longs are read in a row, so swapping two reads of the same
			// type would silently exchange values rather than fail.
			res.live = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
			res.local = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
			res.clock = ((Long) in.readValue(Long.class.getClassLoader()));
			res.clockFrom = ((Long) in.readValue(Long.class.getClassLoader()));
			res.clockTo = ((Long) in.readValue(Long.class.getClassLoader()));
			res.zeroClock = ((Long) in.readValue(Long.class.getClassLoader()));
			res.valueLike = ((String) in.readValue(String.class.getClassLoader()));

			return res;
		}

		public TagFilter[] newArray(int size) {
			return new TagFilter[size];
		}
	};

}
