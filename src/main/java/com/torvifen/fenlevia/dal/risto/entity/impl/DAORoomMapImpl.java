/*
 * Describes a room map: its width and height, a default table width and height, its position and
 * an active flag. It is a synchronized entity passed through a Parcel. writeToParcel writes the
 * parent's state and then nine fields. CREATOR rebuilds the parent through the Parcel constructor
 * and reads the nine fields in the same order. Fields are set directly and read through getters
 * that return them unchanged.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAORoomMap;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAORoomMapImpl extends DAOSynchronizedEntityImpl implements DAORoomMap {
	
	public String id;
	
	public String idRoom;
	
	public String name;
	
	public Integer mapWidth;
	
	public Integer mapHeight;
	
	public Integer defaultTableWidth;
	
	public Integer defaultTableHeight;

	public Integer position;
	
	/**
	 * Boxed Boolean, so it can be null as well as true or false. getActive returns it as is, so
	 * callers must check for null before unboxing.
	 */
	public Boolean active;
	
	public DAORoomMapImpl() {}
	
	public DAORoomMapImpl(Parcel in) {
		super(in);
	}
	
	public DAORoomMapImpl(Long id, Date lastSyncDate, Boolean deleted) {
		super(id, lastSyncDate, deleted);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Parent first, matching the parent read performed inside the Parcel constructor that the
		// creator calls.
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(idRoom);
		out.writeValue(name);
		// The four size values and position are all Integers. Reordering them on only one side,
		// for example swapping mapWidth and mapHeight, would not throw; it would silently exchange
		// the two values.
		out.writeValue(mapWidth);
		out.writeValue(mapHeight);
		out.writeValue(defaultTableWidth);
		out.writeValue(defaultTableHeight);
		out.writeValue(position);
		out.writeValue(active);
	}
	
	public static final Parcelable.Creator<DAORoomMap> CREATOR = new Parcelable.Creator<DAORoomMap>() {
		public DAORoomMapImpl createFromParcel(Parcel in) {
			DAORoomMapImpl daoRoomMap = new DAORoomMapImpl(in);
			daoRoomMap.id = (String) in.readValue(String.class.getClassLoader());
			daoRoomMap.idRoom = (String) in.readValue(String.class.getClassLoader());
			daoRoomMap.name = (String) in.readValue(String.class.getClassLoader());
			daoRoomMap.mapWidth = (Integer) in.readValue(Integer.class.getClassLoader());
			daoRoomMap.mapHeight = (Integer) in.readValue(Integer.class.getClassLoader());
			daoRoomMap.defaultTableWidth = (Integer) in.readValue(Integer.class.getClassLoader());
			daoRoomMap.defaultTableHeight = (Integer) in.readValue(Integer.class.getClassLoader());
			daoRoomMap.position = (Integer) in.readValue(Integer.class.getClassLoader());
			// A null marker read here yields null, not false.
			daoRoomMap.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
			return daoRoomMap;
		}

		public DAORoomMap[] newArray(int size) {
			return new DAORoomMap[size];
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
	public String getIdRoom() {
		return idRoom;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public Integer getMapWidth() {
		return mapWidth;
	}
	
	@Override
	public Integer getMapHeight() {
		return mapHeight;
	}
	
	@Override
	public Integer getDefaultTableWidth() {
		return defaultTableWidth;
	}
	
	@Override
	public Integer getDefaultTableHeight() {
		return defaultTableHeight;
	}
	
	@Override
	public Integer getPosition() {
		return position;
	}
	
	@Override
	public Boolean getActive() {
		return active;
	}
	
}
