/*
 * Represents a room with a name and the ids of its cover charge and sales mode, as a synchronized
 * entity that travels through a Parcel. writeToParcel lets the parent write its state and then
 * appends four strings. CREATOR rebuilds the parent part via the Parcel constructor and reads the
 * four strings in the same order. Only getters are offered; fields are set directly.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAORoom;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAORoomImpl extends DAOSynchronizedEntityImpl implements DAORoom {

	public String id;
	
	public String name;
	
	public String idCoverCharge;
	
	public String idSalesMode;
	
	public DAORoomImpl() {}
	
	public DAORoomImpl(Parcel in) {
		super(in);
	}
	
	/**
	 * The Long goes to the parent, and the String id stays null.
	 */
	public DAORoomImpl(Long id, Date lastSyncDate, Boolean deleted) {
		super(id, lastSyncDate, deleted);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Must stay first so it lines up with the parent read done inside the Parcel constructor
		// that CREATOR calls.
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(name);
		out.writeValue(idCoverCharge);
		out.writeValue(idSalesMode);
	}
	
	public static final Parcelable.Creator<DAORoom> CREATOR = new Parcelable.Creator<DAORoom>() {
		public DAORoomImpl createFromParcel(Parcel in) {
			DAORoomImpl daoRoom = new DAORoomImpl(in);
			daoRoom.id = (String) in.readValue(String.class.getClassLoader());
			daoRoom.name = (String) in.readValue(String.class.getClassLoader());
			daoRoom.idCoverCharge = (String) in.readValue(String.class.getClassLoader());
			daoRoom.idSalesMode = (String) in.readValue(String.class.getClassLoader());
			return daoRoom;
		}

		public DAORoom[] newArray(int size) {
			return new DAORoom[size];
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
	public String getIdCoverCharge() {
		return idCoverCharge;
	}
	
	@Override
	public String getIdSalesMode() {
		return idSalesMode;
	}
	
}
