/*
 * Concrete DAOAlroVio row with public fields and Parcel support. writeToParcel writes the parent
 * sync fields, then id, description, config and model. CREATOR reads the parent part through the
 * Parcel constructor, then reads the four fields in that same order.
 */
package com.torvifen.fenlevia.dal.payment.device.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.torvifen.fenlevia.dal.payment.device.entity.DAOAlroVio;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

/**
 * @see DAOAlroVio
 */
public class DAOAlroVioImpl extends DAOSynchronizedEntityImpl implements DAOAlroVio {

	/**
	 * Returns the interface type, which is all callers see of the row.
	 */
	public static final Parcelable.Creator<DAOAlroVio> CREATOR = new Parcelable.Creator<DAOAlroVio>() {
		@Override
		public DAOAlroVio createFromParcel(Parcel in) {
			// The Parcel constructor has already consumed the parent fields, so the next value
			// read is id.
			DAOAlroVioImpl impl = new DAOAlroVioImpl(in);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.description = (String) in.readValue(String.class.getClassLoader());
			impl.config = (String) in.readValue(String.class.getClassLoader());
			impl.model = (String) in.readValue(String.class.getClassLoader());
			return impl;
		}

		@Override
		public DAOAlroVio[] newArray(int size) {
			return new DAOAlroVio[size];
		}
	};

	public String id;
	public String description;
	public String config;
	public String model;

	public DAOAlroVioImpl() {
	}

	/**
	 * Reads only the parent part; the four own fields remain null until CREATOR assigns them.
	 */
	public DAOAlroVioImpl(Parcel in) {
		super(in);
	}

	/**
	 * The sync values go to the parent before the own fields are set.
	 */
	public DAOAlroVioImpl(String id, String description, String config, String model, Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
		this.id = id;
		this.description = description;
		this.config = config;
		this.model = model;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match createFromParcel, or values land in the wrong fields.
		super.writeToParcel(dest, flags);
		dest.writeValue(id);
		dest.writeValue(description);
		dest.writeValue(config);
		dest.writeValue(model);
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
	public String getConfig() {
		return config;
	}

	@Override
	public String getModel() {
		return model;
	}
}
