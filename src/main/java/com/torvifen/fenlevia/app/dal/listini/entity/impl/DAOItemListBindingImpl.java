/*
 * Concrete stored binding whose four String ids sit in public fields and move through Android's
 * Parcel. writeToParcel writes the superclass part, then id, idItemList, idItem and idCategory,
 * and the Parcel constructor reads them back in that order.
 */
package com.torvifen.fenlevia.app.dal.listini.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListBinding;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * Row as stored that puts an item or a category in an item list.
 */
public class DAOItemListBindingImpl extends DAOSynchronizedEntityImpl implements DAOItemListBinding {
	public static final Parcelable.Creator<DAOItemListBinding> CREATOR = new Parcelable.Creator<DAOItemListBinding>() {
		@Override
		public DAOItemListBinding createFromParcel(Parcel in) {
			return new DAOItemListBindingImpl(in);
		}

		@Override
		public DAOItemListBinding[] newArray(int size) {
			return new DAOItemListBinding[size];
		}
	};

	public String id;
	public String idItemList;
	public String idItem;
	public String idCategory;

	public DAOItemListBindingImpl() {
	}

	/**
	 * Sets only the synchronized-entity state through the superclass. The four ids stay null until
	 * they are assigned directly to the public fields, because the interface offers no setters.
	 */
	public DAOItemListBindingImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	/**
	 * All four fields are Strings, so reading them in a different order from writeToParcel would
	 * not fail but would silently swap ids.
	 */
	public DAOItemListBindingImpl(Parcel in) {
		super(in);
		id = (String) in.readValue(String.class.getClassLoader());
		idItemList = (String) in.readValue(String.class.getClassLoader());
		idItem = (String) in.readValue(String.class.getClassLoader());
		idCategory = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(idItemList);
		out.writeValue(idItem);
		out.writeValue(idCategory);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getIdItemList() {
		return idItemList;
	}

	@Override
	public String getIdItem() {
		return idItem;
	}

	@Override
	public String getIdCategory() {
		return idCategory;
	}
}
