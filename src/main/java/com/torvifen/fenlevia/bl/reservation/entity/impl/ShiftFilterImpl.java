/*
 * Holds nullable shift lookup values and moves them through an Android Parcel: three string arrays
 * (ids, names, repetition types), four Long values and a Boolean. writeToParcel writes the arrays
 * as length-prefixed blocks, with -1 for null, and then the scalars via writeValue. The Parcel
 * constructor reads everything back in the same order. Setters return the same instance so calls
 * can be chained, and arrays are kept by reference.
 */
package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.ShiftFilter;

/**
 * The Class ShiftFilterImpl.
 */
public class ShiftFilterImpl implements ShiftFilter {

	/** The Constant CREATOR. */
	public static final Parcelable.Creator<ShiftFilter> CREATOR = new Parcelable.Creator<ShiftFilter>() {

		// Android looks up this CREATOR field to rebuild a filter; createFromParcel delegates to
		// the Parcel constructor.
		@Override
		public ShiftFilter createFromParcel(final Parcel source) {
			return new ShiftFilterImpl(source);
		}

		@Override
		public ShiftFilter[] newArray(final int size) {
			return new ShiftFilter[size];
		}

	};

	/** The m clock to. */
	private Long mClockTo;

	/** The m id. */
	private String[] mId;

	/** The m clock from. */
	private Long mClockFrom;

	/** The m live. */
	private Boolean mLive;

	/** The m name. */
	private String[] mName;

	/** The m repetition type. */
	private String[] mRepetitionType;

	/** The m clock. */
	private Long mClock;

	/** The m zero clock. */
	private Long mZeroClock;

	/**
	 * Instantiates a new shift filter impl.
	 */
	public ShiftFilterImpl() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Long getClock() {
		return this.mClock;
	}

	@Override
	public Long getClockFrom() {
		return this.mClockFrom;
	}

	@Override
	public Long getClockTo() {
		return this.mClockTo;
	}

	@Override
	public String[] getId() {
		return this.mId;
	}

	@Override
	public Boolean getLive() {
		return this.mLive;
	}

	@Override
	public String[] getName() {
		return this.mName;
	}

	@Override
	public String[] getRepetitionType() {
		return this.mRepetitionType;
	}

	@Override
	public Long getZeroClock() {
		return this.mZeroClock;
	}

	@Override
	public ShiftFilter setClock(final Long clock) {
		this.mClock = clock;
		return this;
	}

	@Override
	public ShiftFilter setClockFrom(final Long clockFrom) {
		this.mClockFrom = clockFrom;
		return this;
	}

	@Override
	public ShiftFilter setClockTo(final Long clockTo) {
		this.mClockTo = clockTo;
		return this;
	}

	/**
	 * Keeps the caller's array itself, so later edits to it are visible through getId and are what
	 * writeToParcel sends.
	 */
	@Override
	public ShiftFilter setId(final String[] id) {
		this.mId = id;
		return this;
	}

	@Override
	public ShiftFilter setLive(final Boolean live) {
		this.mLive = live;
		return this;
	}

	@Override
	public ShiftFilter setName(final String[] name) {
		this.mName = name;
		return this;
	}

	@Override
	public ShiftFilter setRepetitionType(final String[] repetitionType) {
		this.mRepetitionType = repetitionType;
		return this;
	}

	@Override
	public ShiftFilter setZeroClock(final Long zeroClock) {
		this.mZeroClock = zeroClock;
		return this;
	}

	/**
	 * The order is id, name, repetition type, then clock, clock from, clock to, zero clock and
	 * live. Field declaration order differs and does not matter; only this sequence must match the
	 * Parcel constructor.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		if (this.mId != null) {
			dest.writeInt(this.mId.length);
			for (final String mId2 : this.mId) {
				dest.writeValue(mId2);
			}
		} else {
			// -1 stands for a null array, while an empty array writes 0 and comes back as a
			// zero-length array. Example: mName = {"x"} writes 1 then "x".
			dest.writeInt(-1);
		}
		if (this.mName != null) {
			dest.writeInt(this.mName.length);
			for (final String mName2 : this.mName) {
				dest.writeValue(mName2);
			}
		} else {
			dest.writeInt(-1);
		}

		if (this.mRepetitionType != null) {
			dest.writeInt(this.mRepetitionType.length);
			for (final String mRepetitionType2 : this.mRepetitionType) {
				dest.writeValue(mRepetitionType2);
			}
		} else {
			dest.writeInt(-1);
		}
		// Scalars need no length prefix because writeValue tags each value, null included, so an
		// unset mLive reads back as null rather than false.
		dest.writeValue(this.mClock);
		dest.writeValue(this.mClockFrom);
		dest.writeValue(this.mClockTo);
		dest.writeValue(this.mZeroClock);
		dest.writeValue(this.mLive);
	}

	/**
	 * Instantiates a new shift filter impl.
	 *
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param repetitionType
	 *            the repetition type
	 * @param clock
	 *            the clock
	 * @param clockFrom
	 *            the clock from
	 * @param clockTo
	 *            the clock to
	 * @param zeroClock
	 *            the zero clock
	 * @param live
	 *            the live
	 */
	public ShiftFilterImpl(final String[] id, final String[] name, final String[] repetitionType, final Long clock, final Long clockFrom, final Long clockTo, final Long zeroClock, final Boolean live) {
		super();
		this.mId = id;
		this.mName = name;
		this.mRepetitionType = repetitionType;
		this.mClock = clock;
		this.mClockFrom = clockFrom;
		this.mClockTo = clockTo;
		this.mZeroClock = zeroClock;
		this.mLive = live;
	}

	/**
	 * Instantiates a new shift filter impl.
	 *
	 * @param in
	 *            the in
	 */
	public ShiftFilterImpl(final Parcel in) {
		// A negative length leaves the array field null. Otherwise exactly that many elements are
		// read, which keeps the stream aligned for the next block.
		int arraySize = in.readInt();

		if (arraySize >= 0) {
			this.mId = new String[arraySize];
			for (int i = 0; i < arraySize; i++) {
				this.mId[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}

		arraySize = in.readInt();
		if (arraySize >= 0) {
			this.mName = new String[arraySize];
			for (int i = 0; i < arraySize; i++) {
				this.mName[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}

		arraySize = in.readInt();
		if (arraySize >= 0) {
			this.mRepetitionType = new String[arraySize];
			for (int i = 0; i < arraySize; i++) {
				this.mRepetitionType[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}

		// These casts rely on the write order above; reading a Long where a Boolean was written
		// would throw ClassCastException.
		this.mClock = (Long) in.readValue(Long.class.getClassLoader());
		this.mClockFrom = (Long) in.readValue(Long.class.getClassLoader());
		this.mClockTo = (Long) in.readValue(Long.class.getClassLoader());
		this.mZeroClock = (Long) in.readValue(Long.class.getClassLoader());
		this.mLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

}
