/*
 * Represents a table with a name, available seats, a linked order, its room, a parent id and an
 * external id. It is a synchronized entity passed through a Parcel. writeToParcel writes the
 * parent's state and then seven fields, and CREATOR reads them back in that order through the
 * Parcel constructor. Besides the getters, clearIdOrder is the only method that changes state.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAOTable;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOTableImpl extends DAOSynchronizedEntityImpl implements DAOTable {

	public String id;
	
	public String name;
	
	public Integer seatsAvailable;
	
	public String idOrder;
	
	public String idRoom;
	
	public String idParent;

	public String externalId;
	
	public DAOTableImpl() {}
	
	public DAOTableImpl(Parcel in) {
		super(in);
	}
	
	public DAOTableImpl(Long id, Date lastSyncDate, Boolean deleted) {
		super(id, lastSyncDate, deleted);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(name);
		out.writeValue(seatsAvailable);
		// idOrder may be null, as it is after clearIdOrder. writeValue records that as a null
		// marker and the creator restores null.
		out.writeValue(idOrder);
		out.writeValue(idRoom);
		out.writeValue(idParent);
		out.writeValue(externalId);
	}
	
	public static final Parcelable.Creator<DAOTable> CREATOR = new Parcelable.Creator<DAOTable>() {
		public DAOTableImpl createFromParcel(Parcel in) {
			// The Parcel constructor reads the parent's part before the seven fields below are
			// read.
			DAOTableImpl daoTable = new DAOTableImpl(in);
			daoTable.id = (String) in.readValue(String.class.getClassLoader());
			daoTable.name = (String) in.readValue(String.class.getClassLoader());
			daoTable.seatsAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
			daoTable.idOrder = (String) in.readValue(String.class.getClassLoader());
			daoTable.idRoom = (String) in.readValue(String.class.getClassLoader());
			daoTable.idParent = (String) in.readValue(String.class.getClassLoader());
			daoTable.externalId = (String) in.readValue(String.class.getClassLoader());
			return daoTable;
		}

		public DAOTable[] newArray(int size) {
			return new DAOTable[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public Integer getSeatsAvailable() {
		return seatsAvailable;
	}
	
	@Override
	public String getIdOrder() {
		return idOrder;
	}

	/**
	 * Drops only the order link and leaves the other fields as they are. It returns the concrete
	 * class, so further DAOTableImpl calls can be chained.
	 */
	public DAOTableImpl clearIdOrder() {
		idOrder = null;
		return this;
	}
	
	@Override
	public String getIdRoom() {
		return idRoom;
	}
	
	@Override
	public String getIdParent() {
		return idParent;
	}

	@Override
	public String getExternalId() {
		return externalId;
	}
}
