/*
 * Keeps the clock, last update and live flag in public fields, serves them through chaining
 * setters, and reads or writes them as the head of each subclass's Parcel.
 */
package com.torvifen.fenlevia.dal.sync.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.util.Date;

/**
 * Sync state shared by the stored entities. Subclasses write it first in their Parcel
 * (super.writeToParcel) and read it first (super(in)), in the order clock, lastUpdate, live.
 */
public class DAOSynchronizedEntityImpl implements DAOSynchronizedEntity {
	public Long clock;
	public Date lastUpdate;
	public Boolean live;

	public DAOSynchronizedEntityImpl() {
	}

	public DAOSynchronizedEntityImpl(Long clock, Date lastUpdate, Boolean live) {
		this.clock = clock;
		this.lastUpdate = lastUpdate;
		this.live = live;
	}

	/**
	 * Reads in the same order writeToParcel writes; null values come back as null.
	 */
	public DAOSynchronizedEntityImpl(Parcel in) {
		clock = (Long) in.readValue(Long.class.getClassLoader());
		lastUpdate = (Date) in.readValue(Date.class.getClassLoader());
		live = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Subclasses call this before writing their own fields, so these three values head the
		// parcel.
		out.writeValue(clock);
		out.writeValue(lastUpdate);
		out.writeValue(live);
	}

	@Override
	public Long getClock() {
		return clock;
	}

	@Override
	public DAOSynchronizedEntity setClock(Long clock) {
		this.clock = clock;
		return this;
	}

	@Override
	public Date getLastUpdate() {
		return lastUpdate;
	}

	@Override
	public DAOSynchronizedEntity setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
		return this;
	}

	@Override
	public Boolean getLive() {
		return live;
	}

	@Override
	public DAOSynchronizedEntity setLive(Boolean live) {
		this.live = live;
		return this;
	}
}
