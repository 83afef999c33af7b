/*
 * Holds the code a supplier uses for one sku as a synchronized row, keyed by id and linking idSku
 * to idSupplier. It is a Parcelable. The base entity's fields go out first, followed by id, idSku,
 * idSupplier, code and local, and the Parcel constructor reads them in the same order. Adding a
 * field means adding it at the same position in both places, or every later value is read into the
 * wrong field.
 */
package com.torvifen.fenlevia.app.dal.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.dal.supplier.entity.DAOSkuSupplierCode;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * Row as stored of the code a supplier gives a sku.
 */
public class DAOSkuSupplierCodeImpl extends DAOSynchronizedEntityImpl implements DAOSkuSupplierCode {
	/**
	 * Routes unparcelling through the Parcel constructor and types its arrays as the
	 * DAOSkuSupplierCode interface.
	 */
	public static final Parcelable.Creator<DAOSkuSupplierCode> CREATOR = new Parcelable.Creator<DAOSkuSupplierCode>() {
		@Override
		public DAOSkuSupplierCode createFromParcel(Parcel in) {
			return new DAOSkuSupplierCodeImpl(in);
		}

		@Override
		public DAOSkuSupplierCode[] newArray(int size) {
			return new DAOSkuSupplierCode[size];
		}
	};

	public String id;
	public String idSku;
	public String idSupplier;
	public String code;
	public Boolean local;

	public DAOSkuSupplierCodeImpl() {
	}

	public DAOSkuSupplierCodeImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	/**
	 * super(in) consumes the base fields before these five, matching writeToParcel. A null written
	 * for any field is read back as null, so none of these can be assumed to be set.
	 */
	public DAOSkuSupplierCodeImpl(Parcel in) {
		super(in);
		id = (String) in.readValue(String.class.getClassLoader());
		idSku = (String) in.readValue(String.class.getClassLoader());
		idSupplier = (String) in.readValue(String.class.getClassLoader());
		code = (String) in.readValue(String.class.getClassLoader());
		local = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here is the contract the Parcel constructor depends on: base fields, then
	 * id, idSku, idSupplier, code, local.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(idSku);
		out.writeValue(idSupplier);
		out.writeValue(code);
		out.writeValue(local);
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * The setters override the interface and return DAOSkuSupplierCode rather than this class, so
	 * a chain keeps to interface methods after the first call.
	 */
	@Override
	public DAOSkuSupplierCode setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	public String getIdSku() {
		return idSku;
	}

	@Override
	public DAOSkuSupplierCode setIdSku(String idSku) {
		this.idSku = idSku;
		return this;
	}

	@Override
	public String getIdSupplier() {
		return idSupplier;
	}

	@Override
	public DAOSkuSupplierCode setIdSupplier(String idSupplier) {
		this.idSupplier = idSupplier;
		return this;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public DAOSkuSupplierCode setCode(String code) {
		this.code = code;
		return this;
	}

	@Override
	public Boolean getLocal() {
		return local;
	}

	@Override
	public DAOSkuSupplierCode setLocal(Boolean local) {
		this.local = local;
		return this;
	}
}
