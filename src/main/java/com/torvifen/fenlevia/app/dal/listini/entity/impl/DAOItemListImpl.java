/*
 * Concrete stored item list with public fields. It is parcelled by writing the superclass part,
 * then id, description, externalId and lockedPrices, and CREATOR rebuilds it through the Parcel
 * constructor in the same order.
 */
package com.torvifen.fenlevia.app.dal.listini.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemList;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * Item list (price list) row as stored.
 */
public class DAOItemListImpl extends DAOSynchronizedEntityImpl implements DAOItemList {
	public static final Parcelable.Creator<DAOItemList> CREATOR = new Parcelable.Creator<DAOItemList>() {
		@Override
		public DAOItemList createFromParcel(Parcel in) {
			return new DAOItemListImpl(in);
		}

		@Override
		public DAOItemList[] newArray(int size) {
			return new DAOItemList[size];
		}
	};

	public String id;
	public String description;
	public String externalId;
	/**
	 * lockedPrices is a Boolean object, so an unset value reads back as null, not false.
	 */
	public Boolean lockedPrices;

	public DAOItemListImpl() {
	}

	/**
	 * Passes clock, lastUpdate and live to the superclass and leaves the list fields null for
	 * direct assignment.
	 */
	public DAOItemListImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	/**
	 * Three String reads come before the Boolean. Moving lockedPrices earlier in only one of the
	 * two methods would make a String cast receive a Boolean and throw ClassCastException.
	 */
	public DAOItemListImpl(Parcel in) {
		super(in);
		id = (String) in.readValue(String.class.getClassLoader());
		description = (String) in.readValue(String.class.getClassLoader());
		externalId = (String) in.readValue(String.class.getClassLoader());
		lockedPrices = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(description);
		out.writeValue(externalId);
		out.writeValue(lockedPrices);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getExternalId() {
		return externalId;
	}

	@Override
	public Boolean getLockedPrices() {
		return lockedPrices;
	}
}
