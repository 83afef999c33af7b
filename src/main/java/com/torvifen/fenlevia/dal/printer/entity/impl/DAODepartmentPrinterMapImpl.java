/*
 * Holds one department printer map row on top of the synchronized-entity state of its base class
 * and serialises it through Android's Parcel. The base class writes and reads its part first,
 * followed by id, idDepartment, idPrinter and value in the same order on both sides. Only setId is
 * offered for changing a row after creation.
 */
package com.torvifen.fenlevia.dal.printer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.torvifen.fenlevia.dal.printer.entity.DAODepartmentPrinterMap;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

/**
 * @see DAODepartmentPrinterMap
 */
public class DAODepartmentPrinterMapImpl extends DAOSynchronizedEntityImpl implements DAODepartmentPrinterMap {

	/**
	 * Declared before the fields, but that does not affect the parcel order, which is fixed by the
	 * statements in createFromParcel and writeToParcel.
	 */
	public static final Parcelable.Creator<DAODepartmentPrinterMap> CREATOR = new Parcelable.Creator<DAODepartmentPrinterMap>() {
		@Override
		public DAODepartmentPrinterMap createFromParcel(Parcel in) {
			DAODepartmentPrinterMapImpl impl = new DAODepartmentPrinterMapImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.idDepartment = (String) in.readValue(String.class.getClassLoader());
			impl.idPrinter = (String) in.readValue(String.class.getClassLoader());
			impl.value = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DAODepartmentPrinterMap[] newArray(int size) {
			return new DAODepartmentPrinterMap[size];
		}
	};

	public String id;
	public String idDepartment;
	public String idPrinter;
	public String value;

	public DAODepartmentPrinterMapImpl() {
	}

	public DAODepartmentPrinterMapImpl(Parcel in) {
		super(in);
	}

	/**
	 * Only the sync state is set here; the four row fields start as null.
	 */
	public DAODepartmentPrinterMapImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(idDepartment);
		dest.writeValue(idPrinter);
		dest.writeValue(value);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getIdDepartment() {
		return idDepartment;
	}

	@Override
	public String getIdPrinter() {
		return idPrinter;
	}

	@Override
	public String getValue() {
		return value;
	}


	public void setId(String id) {

	
	this.id = id;

	}
}
