/*
 * Concrete stored assignment of an item list, holding two String ids in public fields;
 * writeToParcel appends them after the superclass data, and the Parcel constructor reads them back
 * in that order.
 */
package com.torvifen.fenlevia.app.dal.listini.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListSalesPoint;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * Row as stored that gives an item list to the sales point.
 */
public class DAOItemListSalesPointImpl extends DAOSynchronizedEntityImpl implements DAOItemListSalesPoint {
	public static final Parcelable.Creator<DAOItemListSalesPoint> CREATOR = new Parcelable.Creator<DAOItemListSalesPoint>() {
		@Override
		public DAOItemListSalesPoint createFromParcel(Parcel in) {
			return new DAOItemListSalesPointImpl(in);
		}

		@Override
		public DAOItemListSalesPoint[] newArray(int size) {
			return new DAOItemListSalesPoint[size];
		}
	};

	public String id;
	public String idItemList;

	public DAOItemListSalesPointImpl() {
	}

	/**
	 * Fills only the superclass state; id and idItemList stay null until they are set directly.
	 */
	public DAOItemListSalesPointImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	/**
	 * Both values are Strings, so the read order must match the write order, or the two ids trade
	 * places without any error.
	 */
	public DAOItemListSalesPointImpl(Parcel in) {
		super(in);
		id = (String) in.readValue(String.class.getClassLoader());
		idItemList = (String) in.readValue(String.class.getClassLoader());
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(idItemList);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getIdItemList() {
		return idItemList;
	}
}
