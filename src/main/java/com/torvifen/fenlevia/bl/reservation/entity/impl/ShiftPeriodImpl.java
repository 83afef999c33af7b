package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriod;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Implementation of the ShiftPeriod interface
 * Represents a shift period of definition within the shift context
 * @see ShiftPeriod
 */
public class ShiftPeriodImpl extends SynchronizedEntityImpl implements ShiftPeriod {

	private String mIdShift;
	private Date mStartDate;
	private Date mEndDate;

	/**
	 * Constructor without parameters
	 */
	public ShiftPeriodImpl() {
	}
	/**
	 * Constructor for Parcelable implementation
	 * @param parcel
	 *		Parcel used to instantiate the object
	 */
	public ShiftPeriodImpl(Parcel parcel) {
		// The synchronized-entity fields are read first because writeToParcel writes them first
		// through super.
		super(parcel);
		this.mIdShift = (String)parcel.readValue(String.class.getClassLoader());
		// Dates go through readValue, so a null start or end date survives the round trip as null.
		this.mStartDate = (Date)parcel.readValue(Date.class.getClassLoader());
		this.mEndDate = (Date)parcel.readValue(Date.class.getClassLoader());
	}
	/**
	 * Constructor with parameters
	 * @param idShift
	 *		Sets the unique ID of the shift this period belongs to
	 * @param startDate
	 *		Sets the start date of this period
	 * @param endDate
	 *		Sets the end date of this period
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
	public ShiftPeriodImpl(String idShift, Date startDate, Date endDate, Long id, Date updateTs, Boolean live, Long version, String deviceID) {
		// The dates are stored by reference; a Date changed later by the caller changes this
		// period as well.
		super(id, updateTs, live, version, deviceID);
		this.mIdShift = idShift;
		this.mStartDate = startDate;
		this.mEndDate = endDate;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Retrieves the end date of this period
	 * @return
	 *      the end date of this period
	 * @see     ShiftPeriod#getEndDate
	 */
	@JSONElement(dateType=DateType.DATETIME,name="endDate",type=Date.class)
	public Date getEndDate() {
		return this.mEndDate;
	}
	/**
	 * Retrieves the unique ID of the shift this period belongs to
	 * @return
	 *      the unique ID of the shift this period belongs to
	 * @see     ShiftPeriod#getIdShift
	 */
	@JSONElement(name="idShift",type=String.class)
	public String getIdShift() {
		return this.mIdShift;
	}
	/**
	 * Retrieves the start date of this period
	 * @return
	 *      the start date of this period
	 * @see     ShiftPeriod#getStartDate
	 */
	@JSONElement(dateType=DateType.DATETIME,name="startDate",type=Date.class)
	public Date getStartDate() {
		return this.mStartDate;
	}
	/**
	 * Sets the end date of this period
	 * @param endDate
	 *      the end date of this period
	 * @see     ShiftPeriod#setEndDate
	 */
	@JSONElement(dateType=DateType.DATETIME,name="endDate",type=Date.class)
	public ShiftPeriod setEndDate(Date endDate) {
		this.mEndDate = endDate;
		return this;
	}
	/**
	 * Sets the unique ID of the shift this period belongs to
	 * @param idShift
	 *      the unique ID of the shift this period belongs to
	 * @see     ShiftPeriod#setIdShift
	 */
	@JSONElement(name="idShift",type=String.class)
	public ShiftPeriod setIdShift(String idShift) {
		this.mIdShift = idShift;
		return this;
	}
	/**
	 * Sets the start date of this period
	 * @param startDate
	 *      the start date of this period
	 * @see     ShiftPeriod#setStartDate
	 */
	@JSONElement(dateType=DateType.DATETIME,name="startDate",type=Date.class)
	public ShiftPeriod setStartDate(Date startDate) {
		this.mStartDate = startDate;
		return this;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order super, idShift, startDate, endDate must match the parcel constructor exactly.
		super.writeToParcel(dest, flags);
		dest.writeValue(this.mIdShift);
		dest.writeValue(this.mStartDate);
		dest.writeValue(this.mEndDate);
	}

	/**
	 * Android finds this field by the name CREATOR; ShiftImpl's parcel reads rely on it to rebuild
	 * each period.
	 */
	public static final Parcelable.Creator<ShiftPeriod> CREATOR = new Parcelable.Creator<ShiftPeriod>() {

		@Override
		public ShiftPeriod createFromParcel(Parcel source) {
			return new ShiftPeriodImpl(source);
		}

		@Override
		public ShiftPeriod[] newArray(int size) {
			return new ShiftPeriod[size];
		}
	};
	

}
