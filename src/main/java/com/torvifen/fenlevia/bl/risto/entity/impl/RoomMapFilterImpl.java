/*
 * Holds a room-map query filter, made of arrays of ids and room ids plus active and live flags,
 * and parcels it for Android. writeToParcel and the Parcel constructor share one field order: id
 * array, room-id array, active, live. Each array is written with its length first, and -1 stands
 * for null, so null and empty arrays come back as different values.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.RoomMapFilter;

public class RoomMapFilterImpl implements RoomMapFilter {

	// Campi
	private String[] mId;
	/**
	 * Null means the array was never set; a non-null empty array is written with length 0 and read
	 * back as an empty array.
	 */
	private String[] mIdRoom;
	/**
	 * Boxed so it can be left null; writeValue and readValue carry the null across the parcel.
	 */
	private Boolean mActive;
	private Boolean mLive;


	public static final Parcelable.Creator<RoomMapFilter> CREATOR = new Parcelable.Creator<RoomMapFilter>() {

		// Creates Java object starting from Parcel structure 
		@Override
		public RoomMapFilter createFromParcel(Parcel source) {
			return new RoomMapFilterImpl(source);
		}

		// Creates a new vector of Java objects
		@Override
		public RoomMapFilter[] newArray(int size) {
			return new RoomMapFilter[size];
		}    
	};

	public RoomMapFilterImpl() {}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {

		if (mId != null) {
			dest.writeInt(mId.length);
			for(String val : mId)
				dest.writeValue(val);
		}	
		else
			dest.writeInt(-1);
		// Example: {"r1"} writes 1 and then "r1".
		if (mIdRoom != null) {
			dest.writeInt(mIdRoom.length);
			for(String val : mIdRoom)
				dest.writeValue(val);
		}	
		else
			dest.writeInt(-1);
		dest.writeValue(mActive);
		dest.writeValue(mLive);
	}

	// Parameterized constructor
	public RoomMapFilterImpl(
		String[] pId, 
		String[] pIdRoom, 
		Boolean pActive, 
		Boolean pLive) { 
		this.mId = pId;
		this.mIdRoom = pIdRoom;
		this.mActive = pActive;
		this.mLive = pLive;
	}


	public RoomMapFilterImpl(Parcel pSource) {
		int i;

		int __id = pSource.readInt();
		if (__id >= 0) {
			mId = new String[__id];
			for(i = 0; i < __id; i++)
				mId[i] = (String) pSource.readValue(String.class.getClassLoader());
		}
		
		int __idRoom = pSource.readInt();
		// The -1 written for a null array skips the allocation, so mIdRoom stays null.
		if (__idRoom >= 0) {
			mIdRoom = new String[__idRoom];
			for(i = 0; i < __idRoom; i++)
				mIdRoom[i] = (String) pSource.readValue(String.class.getClassLoader());
		}
		
		mActive = (Boolean) pSource.readValue(Boolean.class.getClassLoader());
		
		mLive = (Boolean) pSource.readValue(Boolean.class.getClassLoader());
	
	}


	// Getters 
	@Override
	public Boolean getActive() {
		return mActive;
	}
	@Override
	public String[] getId() {
		return mId;
	}
	@Override
	public String[] getIdRoom() {
		// Returns the stored array itself, not a copy.
		return mIdRoom;
	}
	@Override
	public Boolean getLive() {
		return mLive;
	}


	// Setters
	@Override
	public RoomMapFilter setActive(Boolean pActive) {
		this.mActive = pActive;
		return this;
	}
	@Override
	public RoomMapFilter setId(String[] pId) {
		this.mId = pId;
		return this;
	}
	@Override
	public RoomMapFilter setIdRoom(String[] pIdRoom) {
		this.mIdRoom = pIdRoom;
		return this;
	}
	@Override
	public RoomMapFilter setLive(Boolean pLive) {
		this.mLive = pLive;
		return this;
	}
}
