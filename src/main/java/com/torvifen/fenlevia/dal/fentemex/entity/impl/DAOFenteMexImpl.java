/*
 * Concrete fente mex row holding an id and a description alongside the synchronized-entity state
 * of the superclass. writeToParcel writes the superclass state, then id, then description. CREATOR
 * mirrors that order: the Parcel constructor restores the superclass part, and then the two fields
 * are read.
 */
package com.torvifen.fenlevia.dal.fentemex.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.torvifen.fenlevia.dal.fentemex.entity.DAOFenteMex;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

/**
 * @see DAOFenteMex
 */
public class DAOFenteMexImpl extends DAOSynchronizedEntityImpl implements DAOFenteMex {

	public static final Parcelable.Creator<DAOFenteMex> CREATOR = new Parcelable.Creator<DAOFenteMex>() {
		@Override
		public DAOFenteMex createFromParcel(Parcel in) {
			// The constructor consumes the superclass values first, so the reads below start
			// exactly where super.writeToParcel stopped.
			DAOFenteMexImpl impl = new DAOFenteMexImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.description = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOFenteMex[] newArray(int size) {
			return new DAOFenteMex[size];
		}
	};

	public String id;
	public String description;

	public DAOFenteMexImpl() {
	}

	public DAOFenteMexImpl(Parcel in) {
		super(in);
	}

	public DAOFenteMexImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(description);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
