/*
 * Holds a room query filter made of id arrays, cover-charge id arrays, four Long clock values and
 * a live flag, and moves it across Android Parcels. writeToParcel and the Parcel constructor
 * handle the fields in one fixed order, so the two must change together. Each array goes out as a
 * length followed by its elements, with -1 standing for a null array. Setters return the same
 * instance so calls can be chained.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.RoomFilter;

public class RoomFilterImpl implements RoomFilter {

	// Campi
	private String[] mId;
	/**
	 * Like mId, null and empty stay distinct through parceling: null is written as length -1 and
	 * empty as length 0.
	 */
	private String[] mIdCoverCharge;
	/**
	 * Boxed Long, so each clock can be left null; writeValue records the null and readValue
	 * returns it.
	 */
	private Long mClock;
	private Long mClockFrom;
	private Long mClockTo;
	private Long mZeroClock;
	private Boolean mLive;


	/**
	 * Android looks up this static field by name to rebuild RoomFilter instances through the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<RoomFilter> CREATOR = new Parcelable.Creator<RoomFilter>() {

		// Creates Java object starting from Parcel structure 
		@Override
		public RoomFilter createFromParcel(Parcel source) {
			return new RoomFilterImpl(source);
		}

		// Creates a new vector of Java objects
		@Override
		public RoomFilter[] newArray(int size) {
			return new RoomFilter[size];
		}    
	};

	public RoomFilterImpl() {}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Example: {"a","b"} writes 2, "a", "b"; a null array writes only -1 and no elements.
		if (mId != null) {
			dest.writeInt(mId.length);
			for(String val : mId)
				dest.writeValue(val);
		}	
		else
			dest.writeInt(-1);
		if (mIdCoverCharge != null) {
			dest.writeInt(mIdCoverCharge.length);
			for(String val : mIdCoverCharge)
				dest.writeValue(val);
		}	
		else
			dest.writeInt(-1);
		// The five scalar values follow both arrays, and the Parcel constructor reads them in this
		// same order.
		dest.writeValue(mClock);
		dest.writeValue(mClockFrom);
		dest.writeValue(mClockTo);
		dest.writeValue(mZeroClock);
		dest.writeValue(mLive);
	}

	// Parameterized constructor
	public RoomFilterImpl(
		String[] pId, 
		String[] pIdCoverCharge, 
		Long pClock, 
		Long pClockFrom, 
		Long pClockTo, 
		Long pZeroClock, 
		Boolean pLive) { 
		this.mId = pId;
		this.mIdCoverCharge = pIdCoverCharge;
		this.mClock = pClock;
		this.mClockFrom = pClockFrom;
		this.mClockTo = pClockTo;
		this.mZeroClock = pZeroClock;
		this.mLive = pLive;
	}


	public RoomFilterImpl(Parcel pSource) {
		int i;

		int __id = pSource.readInt();
		// A negative count means the array was null when written, so mId stays null rather than
		// becoming an empty array.
		if (__id >= 0) {
			mId = new String[__id];
			for(i = 0; i < __id; i++)
				mId[i] = (String) pSource.readValue(String.class.getClassLoader());
		}
		
		int __idCoverCharge = pSource.readInt();
		if (__idCoverCharge >= 0) {
			mIdCoverCharge = new String[__idCoverCharge];
			for(i = 0; i < __idCoverCharge; i++)
				mIdCoverCharge[i] = (String) pSource.readValue(String.class.getClassLoader());
		}
		
		mClock = (Long) pSource.readValue(Long.class.getClassLoader());
		
		mClockFrom = (Long) pSource.readValue(Long.class.getClassLoader());
		
		mClockTo = (Long) pSource.readValue(Long.class.getClassLoader());
		
		mZeroClock = (Long) pSource.readValue(Long.class.getClassLoader());
		
		mLive = (Boolean) pSource.readValue(Boolean.class.getClassLoader());
	
	}


	// Getters 
	@Override
	public Long getClock() {
		return mClock;
	}
	@Override
	public Long getClockFrom() {
		return mClockFrom;
	}
	@Override
	public Long getClockTo() {
		return mClockTo;
	}
	@Override
	public String[] getId() {
		// Returns the stored array itself, not a copy, so changes to its elements are seen by this
		// filter.
		return mId;
	}
	@Override
	public String[] getIdCoverCharge() {
		return mIdCoverCharge;
	}
	@Override
	public Boolean getLive() {
		return mLive;
	}
	@Override
	public Long getZeroClock() {
		return mZeroClock;
	}


	// Setters
	@Override
	public RoomFilter setClock(Long pClock) {
		this.mClock = pClock;
		return this;
	}
	@Override
	public RoomFilter setClockFrom(Long pClockFrom) {
		this.mClockFrom = pClockFrom;
		return this;
	}
	@Override
	public RoomFilter setClockTo(Long pClockTo) {
		this.mClockTo = pClockTo;
		return this;
	}
	@Override
	public RoomFilter setId(String[] pId) {
		this.mId = pId;
		return this;
	}
	@Override
	public RoomFilter setIdCoverCharge(String[] pIdCoverCharge) {
		this.mIdCoverCharge = pIdCoverCharge;
		return this;
	}
	@Override
	public RoomFilter setLive(Boolean pLive) {
		this.mLive = pLive;
		return this;
	}
	@Override
	public RoomFilter setZeroClock(Long pZeroClock) {
		this.mZeroClock = pZeroClock;
		return this;
	}
}
