package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriodFilter;

/**
 * Implementation of the ShiftPeriodFilter interface
 * Represents the filter used to retrieve ShiftPeriod objects from the persistence layer
 * @see ShiftPeriodFilter
 */
public class ShiftPeriodFilterImpl implements ShiftPeriodFilter {

	private String[] mId;
	private String[] mIdShift;
	private Long mClock;
	private Long mClockFrom;
	private Long mClockTo;
	private Long mZeroClock;
	private Boolean mLive;

	/**
	 * Constructor without parameters
	 */
	public ShiftPeriodFilterImpl() {
	}
	/**
	 * Constructor for Parcelable implementation
	 * @param parcel
	 *		Parcel used to instantiate the object
	 */
	public ShiftPeriodFilterImpl(Parcel parcel) {
		// The length prefix is -1 for a null array and the true length otherwise, so a null filter
		// list and an empty one are told apart after unparcelling; the read order here must match
		// writeToParcel.
		int qId = (Integer)parcel.readInt();
		if (qId >= 0) {
			// The array is sized from the parcel count, and each element is read with readValue,
			// so null entries inside the array are kept.
			this.mId = new String[qId];
			for(int i=0; i < qId; i++)
				this.mId[i] = (String)parcel.readValue(String.class.getClassLoader());
		}
		// This second prefixed block depends on the first having consumed exactly qId values; a
		// mismatch in the first block misaligns everything after it.
		int qIdShift = (Integer)parcel.readInt();
		if (qIdShift >= 0) {
			this.mIdShift = new String[qIdShift];
			for(int i=0; i < qIdShift; i++)
				this.mIdShift[i] = (String)parcel.readValue(String.class.getClassLoader());
		}
		// The clock bounds and the live flag are read as nullable boxed values, so a filter that
		// leaves any of them unset comes back unset rather than as zero or false.
		this.mClock = (Long)parcel.readValue(Long.class.getClassLoader());
		this.mClockFrom = (Long)parcel.readValue(Long.class.getClassLoader());
		this.mClockTo = (Long)parcel.readValue(Long.class.getClassLoader());
		this.mZeroClock = (Long)parcel.readValue(Long.class.getClassLoader());
		this.mLive = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
	}
	/**
	 * Constructor with parameters
	 * @param id
	 *		Sets the object list used to search by corresponding unique IDs
	 * @param idShift
	 *		Sets the ID of the shift whose shift periods belong to
	 * @param clock
	 *		Sets the clock object, used to search objects in the device
	 * @param clockFrom
	 *		Sets the clock used to start the date interval to apply to the search of objects at their last device update
	 * @param clockTo
	 *		Sets the clock used to end the date interval to apply to the search of objects at their last device update
	 * @param zeroClock
	 *		Sets the clock object, used to search objects after the last server-device sync
	 * @param live
	 *      Sets the object live status
	 */
	public ShiftPeriodFilterImpl(String[] id, String[] idShift, Long clock, Long clockFrom, Long clockTo, Long zeroClock, Boolean live) {
		// The arrays are stored as given, not copied, so the caller and this filter share the same
		// array contents.
		this.mId = id;
		this.mIdShift = idShift;
		this.mClock = clock;
		this.mClockFrom = clockFrom;
		this.mClockTo = clockTo;
		this.mZeroClock = zeroClock;
		this.mLive = live;
	}
	
	/**
	 * Nothing in this parcel needs special content flags.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Retrieves the clock object, used to search objects in the device
	 * @return
	 *      the clock object, used to search objects in the device
	 * @see 	ShiftPeriodFilter#getClock
	 */
	@Override
	public Long getClock() {
		return this.mClock;
	}
	/**
	 * Retrieves the clock used to start the date interval to apply to the search of objects at their last device update
	 * @return
	 *      the clock used to start the date interval to apply to the search of objects at their last device update
	 * @see 	ShiftPeriodFilter#getClockFrom
	 */
	@Override
	public Long getClockFrom() {
		return this.mClockFrom;
	}
	/**
	 * Retrieves the clock used to end the date interval to apply to the search of objects at their last device update
	 * @return
	 *      the clock used to end the date interval to apply to the search of objects at their last device update
	 * @see 	ShiftPeriodFilter#getClockTo
	 */
	@Override
	public Long getClockTo() {
		return this.mClockTo;
	}
	/**
	 * Retrieves the object list used to search by corresponding unique IDs
	 * @return
	 *      the object list used to search by corresponding unique IDs
	 * @see 	ShiftPeriodFilter#getId
	 */
	@Override
	public String[] getId() {
		// The internal array is returned directly, so writes into it alter the filter.
		return this.mId;
	}
	/**
	 * Retrieves the ID of the shift whose shift periods belong to
	 * @return
	 *      the ID of the shift whose shift periods belong to
	 * @see 	ShiftPeriodFilter#getIdShift
	 */
	@Override
	public String[] getIdShift() {
		return this.mIdShift;
	}
	/**
	 * Retrieves the object live status
	 * @return
	 *      the object live status
	 * @see 	ShiftPeriodFilter#getLive
	 */
	@Override
	public Boolean getLive() {
		return this.mLive;
	}
	/**
	 * Retrieves the clock object, used to search objects after the last server-device sync
	 * @return
	 *      the clock object, used to search objects after the last server-device sync
	 * @see 	ShiftPeriodFilter#getZeroClock
	 */
	@Override
	public Long getZeroClock() {
		return this.mZeroClock;
	}
	/**
	 * Sets the clock object, used to search objects in the device
	 * @param clock
	 *      the clock object, used to search objects in the device
	 * @see     ShiftPeriodFilter#setClock
	 */
	@Override
	public ShiftPeriodFilter setClock(Long clock) {
		this.mClock = clock;
		return this;
	}
	/**
	 * Sets the clock used to start the date interval to apply to the search of objects at their last device update
	 * @param clockFrom
	 *      the clock used to start the date interval to apply to the search of objects at their last device update
	 * @see     ShiftPeriodFilter#setClockFrom
	 */
	@Override
	public ShiftPeriodFilter setClockFrom(Long clockFrom) {
		this.mClockFrom = clockFrom;
		return this;
	}
	/**
	 * Sets the clock used to end the date interval to apply to the search of objects at their last device update
	 * @param clockTo
	 *      the clock used to end the date interval to apply to the search of objects at their last device update
	 * @see     ShiftPeriodFilter#setClockTo
	 */
	@Override
	public ShiftPeriodFilter setClockTo(Long clockTo) {
		this.mClockTo = clockTo;
		return this;
	}
	/**
	 * Sets the object list used to search by corresponding unique IDs
	 * @param id
	 *      the object list used to search by corresponding unique IDs
	 * @see     ShiftPeriodFilter#setId
	 */
	@Override
	public ShiftPeriodFilter setId(String[] id) {
		this.mId = id;
		return this;
	}
	/**
	 * Sets the ID of the shift whose shift periods belong to
	 * @param idShift
	 *      the ID of the shift whose shift periods belong to
	 * @see     ShiftPeriodFilter#setIdShift
	 */
	@Override
	public ShiftPeriodFilter setIdShift(String[] idShift) {
		this.mIdShift = idShift;
		return this;
	}
	/**
	 * Sets the object live status
	 * @param live
	 *      the object live status
	 * @see     ShiftPeriodFilter#setLive
	 */
	@Override
	public ShiftPeriodFilter setLive(Boolean live) {
		this.mLive = live;
		return this;
	}
	/**
	 * Sets the clock object, used to search objects after the last server-device sync
	 * @param zeroClock
	 *      the clock object, used to search objects after the last server-device sync
	 * @see     ShiftPeriodFilter#setZeroClock
	 */
	@Override
	public ShiftPeriodFilter setZeroClock(Long zeroClock) {
		this.mZeroClock = zeroClock;
		return this;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writing -1 for null keeps the reader's qId >= 0 test in step; a length of 0 is written
		// for an empty array and read back as an empty array.
		if (this.mId != null) {
			dest.writeInt(this.mId.length);
			for (String item : this.mId) 
				dest.writeValue(item);
		} else
			dest.writeInt(-1);
		if (this.mIdShift != null) {
			dest.writeInt(this.mIdShift.length);
			for (String item : this.mIdShift) 
				dest.writeValue(item);
		} else
			dest.writeInt(-1);
		// The remaining fields must keep this order, which the parcel constructor reads back one
		// for one.
		dest.writeValue(this.mClock);
		dest.writeValue(this.mClockFrom);
		dest.writeValue(this.mClockTo);
		dest.writeValue(this.mZeroClock);
		dest.writeValue(this.mLive);
	}

	/**
	 * Required by Android under this exact name; it recreates filters through the parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<ShiftPeriodFilter> CREATOR = new Parcelable.Creator<ShiftPeriodFilter>() {

		@Override
		public ShiftPeriodFilter createFromParcel(Parcel source) {
			return new ShiftPeriodFilterImpl(source);
		}

		@Override
		public ShiftPeriodFilter[] newArray(int size) {
			return new ShiftPeriodFilter[size];
		}
	};
	

}
