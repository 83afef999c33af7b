package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.Shift;
import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriod;
import com.torvifen.fenlevia.bl.reservation.entity.enumeration.ShiftRepetitionType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Implementation of the Shift interface
 * Represents the set of configuration for a reservation shift
 * @see Shift
 */
public class ShiftImpl extends SynchronizedEntityImpl implements Shift {

	private String mName;
	private List<ShiftPeriod> mPeriods;
	private ShiftRepetitionType mRepetitionType;
	private String mWeeklyRepetition;
	private Integer mStart;
	private Integer mDuration;
	private Integer mReservationDefaultDuration;
	private Integer mTimeslotDuration;
	private Integer mCapacity;

	/**
	 * Constructor without parameters
	 */
	public ShiftImpl() {
	}
	/**
	 * Constructor for Parcelable implementation
	 * @param parcel
	 *		Parcel used to instantiate the object
	 */
	public ShiftImpl(Parcel parcel) {
		// The superclass fields come first in the parcel, so this call must precede every read
		// below, mirroring writeToParcel, which writes super first.
		super(parcel);
		this.mName = (String)parcel.readValue(String.class.getClassLoader());
		// A count of -1 marks a null list as written by writeToParcel; any count of zero or more,
		// including zero, yields a non-null list, so null and empty survive the round trip as
		// different values.
		int qPeriods = (Integer)parcel.readInt();
		if (qPeriods >= 0) {
			// The unparcelled list is a LinkedList even though JSON declares periods as ArrayList;
			// callers should rely only on the List interface.
			this.mPeriods = new LinkedList<>();
			for(int i=0; i < qPeriods; i++) 
				this.mPeriods.add((ShiftPeriod)parcel.readValue(ShiftPeriod.class.getClassLoader()));
		}
		// The read order from here on must match the write order in writeToParcel exactly; a
		// reordered or inserted field shifts every later value and breaks the casts.
		this.mRepetitionType = (ShiftRepetitionType)parcel.readValue(ShiftRepetitionType.class.getClassLoader());
		this.mWeeklyRepetition = (String)parcel.readValue(String.class.getClassLoader());
		// readValue keeps null distinct from zero, which readInt could not, so unset numeric
		// fields stay null after unparcelling.
		this.mStart = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mDuration = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mReservationDefaultDuration = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mTimeslotDuration = (Integer)parcel.readValue(Integer.class.getClassLoader());
		this.mCapacity = (Integer)parcel.readValue(Integer.class.getClassLoader());
	}
	/**
	 * Constructor with parameters
	 * @param name
	 *		Sets the name of the shift
	 * @param periods
	 *		Sets the periods of definition of the shift
	 * @param repetitionType
	 *		Sets the type of repetition of the shift
	 * @param weeklyRepetition
	 *		Sets the definition of the types of weekly repetition 
	 * @param start
	 *		Sets the start of the days slots within the shift
	 * @param duration
	 *		Sets the duration of the shift
	 * @param reservationDefaultDuration
	 *		Sets the default duration for reservations made with this shift
	 * @param timeslotDuration
	 *		Sets the duration of a slot within the shift definition
	 * @param capacity
	 *		Sets the default capacity for time slots in this shift
	 * @param id
	 *      Sets the object unique ID
	 * @param updateTs
	 *		Sets or resets the server timestamp of the last change made to the object
	 * @param live
	 *      Sets the object live status
	 * @param version
	 *      Sets the object version
	 * @param deviceID
	 *      Sets or resets the last device identifier which updated the object
	 */
	public ShiftImpl(String name, List<ShiftPeriod> periods, ShiftRepetitionType repetitionType, String weeklyRepetition, Integer start, Integer duration, Integer reservationDefaultDuration, Integer timeslotDuration, Integer capacity, Long id, Date updateTs, Boolean live, Long version, String deviceID) {
		// The list passed in is stored as given rather than copied, so later changes made by the
		// caller through that reference show through this shift.
		super(id, updateTs, live, version, deviceID);
		this.mName = name;
		this.mPeriods = periods;
		this.mRepetitionType = repetitionType;
		this.mWeeklyRepetition = weeklyRepetition;
		this.mStart = start;
		this.mDuration = duration;
		this.mReservationDefaultDuration = reservationDefaultDuration;
		this.mTimeslotDuration = timeslotDuration;
		this.mCapacity = capacity;
	}
	
	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Retrieves the default capacity for slots corresponding to this shift
	 * @return
	 *		default capacity for slots corresponding to this shift
	 * @see 	Shift#getCapacity
	 */
	@JSONElement(name="capacity",type=Integer.class)
	public Integer getCapacity() {
		return this.mCapacity;
	}
	/**
	 * Retrieves the duration of this shift
	 * @return
	 *      the duration of this shift
	 * @see     Shift#getDuration
	 */
	@JSONElement(name="duration",type=Integer.class)
	public Integer getDuration() {
		return this.mDuration;
	}
	/**
	 * Retrieves the name of this shift for this shift
	 * @return
	 *      the name of this shift for this shift
	 * @see     Shift#getName
	 */
	@JSONElement(name="name",type=String.class)
	public String getName() {
		return this.mName;
	}
	/**
	 * Retrieves the periods of definition of this shift
	 * @return
	 *      the periods of definition of this shift
	 * @see     Shift#getPeriods
	 */
	@JSONElement(name="periods",type=ArrayList.class,generic=ShiftPeriodImpl.class)
	public List<ShiftPeriod> getPeriods() {
		// The stored list itself is returned, not a copy, so edits by the caller change this
		// shift.
		return this.mPeriods;
	}
	/**
	 * Retrieves the type of repetition of this shift
	 * @return
	 *      the type of repetition of this shift
	 * @see     Shift#getRepetitionType
	 */
	@JSONElement(name="repetitionType",type=ShiftRepetitionType.class)
	public ShiftRepetitionType getRepetitionType() {
		return this.mRepetitionType;
	}
	/**
	 * Retrieves the default reservation duration for this shift
	 * @return
	 *      the default reservation duration for this shift
	 * @see     Shift#getReservationDefaultDuration
	 */
	@JSONElement(name="reservationDefaultDuration",type=Integer.class)
	public Integer getReservationDefaultDuration() {
		return this.mReservationDefaultDuration;
	}
	/**
	 * Retrieves the start time of this shift
	 * @return
	 *      the start time of this shift
	 * @see     Shift#getStart
	 */
	@JSONElement(name="start",type=Integer.class)
	public Integer getStart() {
		return this.mStart;
	}
	/**
	 * Retrieves the default timeslot duration for this shift
	 * @return
	 *      the default timeslot duration for this shift
	 * @see     Shift#getTimeslotDuration
	 */
	@JSONElement(name="timeslotDuration",type=Integer.class)
	public Integer getTimeslotDuration() {
		return this.mTimeslotDuration;
	}
	/**
	 * Retrieves the definition of the type of weekly repetition of this shift
	 * @return
	 *      the definition of the type of weekly repetition of this shift
	 * @see     Shift#getWeeklyRepetition
	 */
	@JSONElement(name="weeklyRepetition",type=String.class)
	public String getWeeklyRepetition() {
		return this.mWeeklyRepetition;
	}
	/**
	 * Sets the default capacity for slots corresponding to this shift
	 * @param capacity
	 *		default capacity for slots corresponding to this shift
	 * @see 	Shift#setCapacity
	 */
	@JSONElement(name="capacity",type=Integer.class)
	public Shift setCapacity(Integer capacity) {
		this.mCapacity = capacity;
		return this;
	}
	/**
	 * Sets the duration of this shift
	 * @param duration
	 *      the duration of this shift
	 * @see     Shift#setDuration
	 */
	@JSONElement(name="duration",type=Integer.class)
	public Shift setDuration(Integer duration) {
		this.mDuration = duration;
		return this;
	}
	/**
	 * Sets the name of this shift for this shift
	 * @param name
	 *      the name of this shift for this shift
	 * @see     Shift#setName
	 */
	@JSONElement(name="name",type=String.class)
	public Shift setName(String name) {
		this.mName = name;
		return this;
	}
	/**
	 * Sets the periods of definition of this shift
	 * @param periods
	 *      the periods of definition of this shift
	 * @see     Shift#setPeriods
	 */
	@JSONElement(name="periods",type=ArrayList.class,generic=ShiftPeriodImpl.class)
	public Shift setPeriods(List<ShiftPeriod> periods) {
		// The list is kept by reference; null here is parcelled as count -1 and read back as null.
		this.mPeriods = periods;
		return this;
	}
	/**
	 * Sets the type of repetition of this shift
	 * @param repetitionType
	 *      the type of repetition of this shift
	 * @see     Shift#setRepetitionType
	 */
	@JSONElement(name="repetitionType",type=ShiftRepetitionType.class)
	public Shift setRepetitionType(ShiftRepetitionType repetitionType) {
		this.mRepetitionType = repetitionType;
		return this;
	}
	/**
	 * Sets the default reservation duration for this shift
	 * @param reservationDefaultDuration
	 *      the default reservation duration for this shift
	 * @see     Shift#setReservationDefaultDuration
	 */
	@JSONElement(name="reservationDefaultDuration",type=Integer.class)
	public Shift setReservationDefaultDuration(Integer reservationDefaultDuration) {
		this.mReservationDefaultDuration = reservationDefaultDuration;
		return this;
	}
	/**
	 * Sets the start time of this shift
	 * @param start
	 *      the start time of this shift
	 * @see     Shift#setStart
	 */
	@JSONElement(name="start",type=Integer.class)
	public Shift setStart(Integer start) {
		this.mStart = start;
		return this;
	}
	/**
	 * Sets the default timeslot duration for this shift
	 * @param timeslotDuration
	 *      the default timeslot duration for this shift
	 * @see     Shift#setTimeslotDuration
	 */
	@JSONElement(name="timeslotDuration",type=Integer.class)
	public Shift setTimeslotDuration(Integer timeslotDuration) {
		this.mTimeslotDuration = timeslotDuration;
		return this;
	}
	/**
	 * Sets the definition of the type of weekly repetition of this shift
	 * @param weeklyRepetition
	 *      the definition of the type of weekly repetition of this shift
	 * @see     Shift#setWeeklyRepetition
	 */
	@JSONElement(name="weeklyRepetition",type=String.class)
	public Shift setWeeklyRepetition(String weeklyRepetition) {
		this.mWeeklyRepetition = weeklyRepetition;
		return this;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Super state is written first; the parcel constructor reads in the same order.
		super.writeToParcel(dest, flags);
		dest.writeValue(this.mName);
		// Each period is written with writeValue, so every element must be Parcelable or another
		// type Parcel supports; null elements are written as null values.
		if (this.mPeriods != null) {
			dest.writeInt(this.mPeriods.size());
			for (ShiftPeriod item : this.mPeriods) 
				dest.writeValue(item);
		} else
			dest.writeInt(-1);
		// From here on the order must stay in step with the parcel constructor, field for field.
		dest.writeValue(this.mRepetitionType);
		dest.writeValue(this.mWeeklyRepetition);
		dest.writeValue(this.mStart);
		dest.writeValue(this.mDuration);
		dest.writeValue(this.mReservationDefaultDuration);
		dest.writeValue(this.mTimeslotDuration);
		dest.writeValue(this.mCapacity);
	}

	/**
	 * Android looks this field up by the exact name CREATOR to rebuild objects from a parcel.
	 */
	public static final Parcelable.Creator<Shift> CREATOR = new Parcelable.Creator<Shift>() {

		@Override
		public Shift createFromParcel(Parcel source) {
			return new ShiftImpl(source);
		}

		@Override
		public Shift[] newArray(int size) {
			// The array holds null slots only; Android fills it.
			return new Shift[size];
		}
	};
	

}
