/*
 * Holds one link between an item and a supplier as a synchronized row, with public fields that
 * storage code can set directly or through setters that chain. It travels between Android
 * components as a Parcelable. writeToParcel writes the base entity's fields first and then id,
 * idItem, idSupplier and local. The Parcel constructor reads them back in exactly that order, so
 * the two lists must always change together.
 */
package com.torvifen.fenlevia.app.dal.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.dal.supplier.entity.DAOItemSupplier;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * Item supplier row as stored.
 */
public class DAOItemSupplierImpl extends DAOSynchronizedEntityImpl implements DAOItemSupplier {
	/**
	 * Rebuilds rows through the Parcel constructor; newArray types its arrays as the interface, so
	 * callers receive DAOItemSupplier.
	 */
	public static final Parcelable.Creator<DAOItemSupplier> CREATOR = new Parcelable.Creator<DAOItemSupplier>() {
		@Override
		public DAOItemSupplier createFromParcel(Parcel in) {
			return new DAOItemSupplierImpl(in);
		}

		@Override
		public DAOItemSupplier[] newArray(int size) {
			return new DAOItemSupplier[size];
		}
	};

	public String id;
	public String idItem;
	public String idSupplier;
	public Boolean local;

	public DAOItemSupplierImpl() {
	}

	public DAOItemSupplierImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	/**
	 * super(in) must run first because writeToParcel writes the base fields before these four.
	 * readValue gives back null wherever null was written, so any field can come back null.
	 */
	public DAOItemSupplierImpl(Parcel in) {
		super(in);
		id = (String) in.readValue(String.class.getClassLoader());
		idItem = (String) in.readValue(String.class.getClassLoader());
		idSupplier = (String) in.readValue(String.class.getClassLoader());
		local = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(idItem);
		out.writeValue(idSupplier);
		out.writeValue(local);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getIdItem() {
		return idItem;
	}

	@Override
	public String getIdSupplier() {
		return idSupplier;
	}

	@Override
	public Boolean getLocal() {
		return local;
	}

	/**
	 * The setters return this, so a row can be filled in one chain, such as new
	 * DAOItemSupplierImpl().setId(a).setIdItem(b).setLocal(true).
	 */
	public DAOItemSupplierImpl setId(String id) {
		this.id = id;
		return this;
	}

	public DAOItemSupplierImpl setIdItem(String idItem) {
		this.idItem = idItem;
		return this;
	}

	public DAOItemSupplierImpl setIdSupplier(String idSupplier) {
		this.idSupplier = idSupplier;
		return this;
	}

	public DAOItemSupplierImpl setLocal(Boolean local) {
		this.local = local;
		return this;
	}
}
