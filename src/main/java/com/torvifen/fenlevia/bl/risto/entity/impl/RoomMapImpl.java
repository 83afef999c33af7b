/*
 * Models a room map as a synchronized entity: the owning room's id, a name, map dimensions,
 * default table dimensions, a position and an active flag. Every field is a boxed type, so any of
 * them may be null, and Parcel.writeValue and readValue carry those nulls. writeToParcel writes
 * the superclass's fields first and then this class's eight fields, and the Parcel constructor
 * reads them back in exactly that order after super(pSource). Each getter and setter pair carries
 * a matching JSONElement name and type.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.RoomMap;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class RoomMapImpl extends SynchronizedEntityImpl implements RoomMap {

	// Campi
	private String mIdRoom;
	private String mName;
	private Integer mMapWidth;
	private Integer mMapHeight;
	private Integer mDefaultTableWidth;
	private Integer mDefaultTableHeight;
	/**
	 * Integer rather than int, so an unset position stays null instead of defaulting to 0.
	 */
	private Integer mPosition;
	private Boolean mActive;


	/**
	 * Android finds this field by name to rebuild RoomMap instances through the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<RoomMap> CREATOR = new Parcelable.Creator<RoomMap>() {

		// Creates Java object starting from Parcel structure 
		@Override
		public RoomMap createFromParcel(Parcel source) {
			return new RoomMapImpl(source);
		}

		// Creates a new vector of Java objects
		@Override
		public RoomMap[] newArray(int size) {
			return new RoomMap[size];
		}    
	};

	public RoomMapImpl() {}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass part must come before these writes because the Parcel constructor reads
		// it first.
		super.writeToParcel(dest, flags);
		dest.writeValue(mIdRoom);
		dest.writeValue(mName);
		// Width comes before height both here and in the constructor; swapping them on one side
		// only would exchange the two values on read.
		dest.writeValue(mMapWidth);
		dest.writeValue(mMapHeight);
		dest.writeValue(mDefaultTableWidth);
		dest.writeValue(mDefaultTableHeight);
		dest.writeValue(mPosition);
		dest.writeValue(mActive);
	}

	// Parameterized constructor
	public RoomMapImpl(
		String pIdRoom, 
		String pName, 
		Integer pMapWidth, 
		Integer pMapHeight, 
		Integer pDefaultTableWidth, 
		Integer pDefaultTableHeight, 
		Integer pPosition, 
		Boolean pActive, 
		Long pVersion, 
		Date pLastSync, 
		Boolean pDeleted, 
		Long pLocalId, 
		String pExternalId) { 
			// The last five arguments go to the synchronized-entity superclass; the first eight
			// fill this class's fields.
			super(pVersion, pLastSync, pDeleted, pLocalId, pExternalId);
		this.mIdRoom = pIdRoom;
		this.mName = pName;
		this.mMapWidth = pMapWidth;
		this.mMapHeight = pMapHeight;
		this.mDefaultTableWidth = pDefaultTableWidth;
		this.mDefaultTableHeight = pDefaultTableHeight;
		this.mPosition = pPosition;
		this.mActive = pActive;
	}


	public RoomMapImpl(Parcel pSource) {
		super(pSource);

		mIdRoom = (String) pSource.readValue(String.class.getClassLoader());
		
		mName = (String) pSource.readValue(String.class.getClassLoader());
		
		// These reads mirror writeToParcel one for one. Each cast assumes the value at this
		// position has that type, so any mismatch throws ClassCastException.
		mMapWidth = (Integer) pSource.readValue(Integer.class.getClassLoader());
		
		mMapHeight = (Integer) pSource.readValue(Integer.class.getClassLoader());
		
		mDefaultTableWidth = (Integer) pSource.readValue(Integer.class.getClassLoader());
		
		mDefaultTableHeight = (Integer) pSource.readValue(Integer.class.getClassLoader());
		
		mPosition = (Integer) pSource.readValue(Integer.class.getClassLoader());
		
		mActive = (Boolean) pSource.readValue(Boolean.class.getClassLoader());
	
	}


	// Getters 
	@Override
	@JSONElement(name="active", type=Boolean.class)
	public Boolean getActive() {
		// Returns null, not false, when the flag was never set.
		return mActive;
	}
	@Override
	@JSONElement(name="defaultTableHeight", type=Integer.class)
	public Integer getDefaultTableHeight() {
		return mDefaultTableHeight;
	}
	@Override
	@JSONElement(name="defaultTableWidth", type=Integer.class)
	public Integer getDefaultTableWidth() {
		return mDefaultTableWidth;
	}
	@Override
	@JSONElement(name="idRoom", type=String.class)
	public String getIdRoom() {
		return mIdRoom;
	}
	@Override
	@JSONElement(name="mapHeight", type=Integer.class)
	public Integer getMapHeight() {
		return mMapHeight;
	}
	@Override
	@JSONElement(name="mapWidth", type=Integer.class)
	public Integer getMapWidth() {
		return mMapWidth;
	}
	@Override
	@JSONElement(name="name", type=String.class)
	public String getName() {
		return mName;
	}
	@Override
	@JSONElement(name="position", type=Integer.class)
	public Integer getPosition() {
		return mPosition;
	}


	// Setters
	@Override
	@JSONElement(name="active", type=Boolean.class)
	public RoomMap setActive(Boolean pActive) {
		this.mActive = pActive;
		// Returns this, so several setters can be chained in one expression.
		return this;
	}
	@Override
	@JSONElement(name="defaultTableHeight", type=Integer.class)
	public RoomMap setDefaultTableHeight(Integer pDefaultTableHeight) {
		this.mDefaultTableHeight = pDefaultTableHeight;
		return this;
	}
	@Override
	@JSONElement(name="defaultTableWidth", type=Integer.class)
	public RoomMap setDefaultTableWidth(Integer pDefaultTableWidth) {
		this.mDefaultTableWidth = pDefaultTableWidth;
		return this;
	}
	@Override
	@JSONElement(name="idRoom", type=String.class)
	public RoomMap setIdRoom(String pIdRoom) {
		this.mIdRoom = pIdRoom;
		return this;
	}
	@Override
	@JSONElement(name="mapHeight", type=Integer.class)
	public RoomMap setMapHeight(Integer pMapHeight) {
		this.mMapHeight = pMapHeight;
		return this;
	}
	@Override
	@JSONElement(name="mapWidth", type=Integer.class)
	public RoomMap setMapWidth(Integer pMapWidth) {
		this.mMapWidth = pMapWidth;
		return this;
	}
	@Override
	@JSONElement(name="name", type=String.class)
	public RoomMap setName(String pName) {
		this.mName = pName;
		return this;
	}
	@Override
	@JSONElement(name="position", type=Integer.class)
	public RoomMap setPosition(Integer pPosition) {
		this.mPosition = pPosition;
		return this;
	}
}
