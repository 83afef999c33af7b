/*
 * Models a room as a synchronized entity with a name, cover-charge and sales-mode references, and
 * lists of tables and room maps. It travels through Android Parcels and also exposes
 * JSON-annotated accessors. Parceling writes the superclass's fields first and then this class's
 * fields in a fixed order, which the Parcel constructor reads back the same way. Lists go out as a
 * size followed by their elements, with -1 for null, and always come back as LinkedList instances.
 * Each getter and setter pair carries the same JSONElement name and type, and the list properties
 * declare ArrayList with the Impl element class.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.RoomMap;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class RoomImpl extends SynchronizedEntityImpl implements Room {

	// Campi
	private String mName;
	/**
	 * The id and the CoverCharge object are separate fields, so setting one leaves the other
	 * unchanged.
	 */
	private String mIdCoverCharge;
	private CoverCharge mCoverCharge;
	private List<Table> mTables;
	/**
	 * Split the same way as the cover charge: mIdSalesMode and this object are set independently.
	 */
	private SalesMode mSalesMode;
	private String mIdSalesMode;
	private List<RoomMap> mRoomMaps;


	public static final Parcelable.Creator<Room> CREATOR = new Parcelable.Creator<Room>() {

		// Creates Java object starting from Parcel structure 
		@Override
		public Room createFromParcel(Parcel source) {
			return new RoomImpl(source);
		}

		// Creates a new vector of Java objects
		@Override
		public Room[] newArray(int size) {
			return new Room[size];
		}    
	};

	public RoomImpl() {}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This call must come first because the Parcel constructor calls super(pSource) before it
		// reads this class's fields.
		super.writeToParcel(dest, flags);
		dest.writeValue(mName);
		dest.writeValue(mIdCoverCharge);
		dest.writeValue(mCoverCharge);
		// Example: three tables write 3 and then each table. A null list writes -1. An empty list
		// writes 0, so it comes back as an empty list rather than null.
		if (mTables != null) {
			dest.writeInt(mTables.size());
			for(Table obj : mTables)
				dest.writeValue(obj);
		}	
		else
			dest.writeInt(-1);
		dest.writeValue(mSalesMode);
		dest.writeValue(mIdSalesMode);
		if (mRoomMaps != null) {
			dest.writeInt(mRoomMaps.size());
			for(RoomMap obj : mRoomMaps)
				dest.writeValue(obj);
		}	
		else
			dest.writeInt(-1);
	}

	// Parameterized constructor
	public RoomImpl(
		String pName, 
		String pIdCoverCharge, 
		CoverCharge pCoverCharge, 
		List<Table> pTables, 
		SalesMode pSalesMode, 
		String pIdSalesMode, 
		List<RoomMap> pRoomMaps, 
		Long pVersion, 
		Date pLastSync, 
		Boolean pDeleted, 
		Long pLocalId, 
		String pExternalId) { 
			// The five trailing arguments go to the synchronized-entity superclass.
			super(pVersion, pLastSync, pDeleted, pLocalId, pExternalId);
		this.mName = pName;
		this.mIdCoverCharge = pIdCoverCharge;
		this.mCoverCharge = pCoverCharge;
		this.mTables = pTables;
		this.mSalesMode = pSalesMode;
		this.mIdSalesMode = pIdSalesMode;
		this.mRoomMaps = pRoomMaps;
	}


	public RoomImpl(Parcel pSource) {
		// Reads the superclass fields before this class's own, matching the order in
		// writeToParcel.
		super(pSource);
		int i;

		mName = (String) pSource.readValue(String.class.getClassLoader());
		
		mIdCoverCharge = (String) pSource.readValue(String.class.getClassLoader());
		
		mCoverCharge = (CoverCharge) pSource.readValue(CoverCharge.class.getClassLoader());
		
		int __tables = pSource.readInt();
		if (__tables >= 0) {
			// Whatever list type was written, the rebuilt list is a LinkedList.
			mTables = new LinkedList<>();
			for(i = 0; i < __tables; i++) {
				// Each element is read with Table's class loader and cast to Table; a null element
				// written by writeValue comes back as null.
				mTables.add((Table) pSource.readValue(Table.class.getClassLoader()));
			}
		}
		
		mSalesMode = (SalesMode) pSource.readValue(SalesMode.class.getClassLoader());
		
		mIdSalesMode = (String) pSource.readValue(String.class.getClassLoader());
		
		int __roomMaps = pSource.readInt();
		if (__roomMaps >= 0) {
			mRoomMaps = new LinkedList<>();
			for(i = 0; i < __roomMaps; i++) {
				mRoomMaps.add((RoomMap) pSource.readValue(RoomMap.class.getClassLoader()));
			}
		}
	
	}


	// Getters 
	@Override
	@JSONElement(name="coverCharge", type=CoverChargeImpl.class)
	public CoverCharge getCoverCharge() {
		return mCoverCharge;
	}
	@Override
	@JSONElement(name="idCoverCharge", type=String.class)
	public String getIdCoverCharge() {
		return mIdCoverCharge;
	}
	@Override
	@JSONElement(name="idSalesMode", type=String.class)
	public String getIdSalesMode() {
		return mIdSalesMode;
	}
	@Override
	@JSONElement(name="name", type=String.class)
	public String getName() {
		return mName;
	}
	@Override
	@JSONElement(name="roomMaps", type=ArrayList.class, generic=RoomMapImpl.class)
	public List<RoomMap> getRoomMaps() {
		return mRoomMaps;
	}
	@Override
	@JSONElement(name="salesMode", type=SalesModeImpl.class)
	public SalesMode getSalesMode() {
		return mSalesMode;
	}
	@Override
	@JSONElement(name="tables", type=ArrayList.class, generic=TableImpl.class)
	public List<Table> getTables() {
		// Returns the stored list itself, so a caller that adds or removes tables changes this
		// room.
		return mTables;
	}


	// Setters
	@Override
	@JSONElement(name="coverCharge", type=CoverChargeImpl.class)
	public Room setCoverCharge(CoverCharge pCoverCharge) {
		this.mCoverCharge = pCoverCharge;
		return this;
	}
	@Override
	@JSONElement(name="idCoverCharge", type=String.class)
	public Room setIdCoverCharge(String pIdCoverCharge) {
		this.mIdCoverCharge = pIdCoverCharge;
		return this;
	}
	@Override
	@JSONElement(name="idSalesMode", type=String.class)
	public Room setIdSalesMode(String pIdSalesMode) {
		this.mIdSalesMode = pIdSalesMode;
		return this;
	}
	@Override
	@JSONElement(name="name", type=String.class)
	public Room setName(String pName) {
		this.mName = pName;
		return this;
	}
	@Override
	@JSONElement(name="roomMaps", type=ArrayList.class, generic=RoomMapImpl.class)
	public Room setRoomMaps(List<RoomMap> pRoomMaps) {
		this.mRoomMaps = pRoomMaps;
		return this;
	}
	@Override
	@JSONElement(name="salesMode", type=SalesModeImpl.class)
	public Room setSalesMode(SalesMode pSalesMode) {
		this.mSalesMode = pSalesMode;
		return this;
	}
	@Override
	@JSONElement(name="tables", type=ArrayList.class, generic=TableImpl.class)
	public Room setTables(List<Table> pTables) {
		this.mTables = pTables;
		return this;
	}
}
