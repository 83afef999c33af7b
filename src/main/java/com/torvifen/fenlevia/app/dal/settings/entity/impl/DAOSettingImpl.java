/*
 * Concrete stored setting kept in public fields. It can be built empty, with only the
 * synchronized-entity state, or fully in one call, and it is parcelled as the superclass data
 * followed by id, key, value, device and local.
 */
package com.torvifen.fenlevia.app.dal.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.dal.settings.entity.DAOSetting;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * Setting row as stored: a key and its value, for this device only when device is set.
 */
public class DAOSettingImpl extends DAOSynchronizedEntityImpl implements DAOSetting {
	public static final Parcelable.Creator<DAOSetting> CREATOR = new Parcelable.Creator<DAOSetting>() {
		@Override
		public DAOSetting createFromParcel(Parcel in) {
			return new DAOSettingImpl(in);
		}

		@Override
		public DAOSetting[] newArray(int size) {
			return new DAOSetting[size];
		}
	};

	public String id;
	public String key;
	public String value;
	public Boolean device;
	public Boolean local;

	public DAOSettingImpl() {
	}

	public DAOSettingImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	/**
	 * Full constructor: the superclass gets clock, lastUpdate and live first, then the five
	 * setting fields are assigned as given, with no null checks.
	 */
	public DAOSettingImpl(String id, String key, String value, Boolean device, Boolean local, Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
		this.id = id;
		this.key = key;
		this.value = value;
		this.device = device;
		this.local = local;
	}

	/**
	 * Reads three Strings, then two Booleans, in writeToParcel's order; swapping key and value in
	 * only one method would silently exchange them.
	 */
	public DAOSettingImpl(Parcel in) {
		super(in);
		id = (String) in.readValue(String.class.getClassLoader());
		key = (String) in.readValue(String.class.getClassLoader());
		value = (String) in.readValue(String.class.getClassLoader());
		device = (Boolean) in.readValue(Boolean.class.getClassLoader());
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
		out.writeValue(key);
		out.writeValue(value);
		out.writeValue(device);
		out.writeValue(local);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public String getValue() {
		return value;
	}

	/**
	 * Replaces the value in place and returns this same setting.
	 */
	@Override
	public DAOSetting setValue(String value) {
		this.value = value;
		return this;
	}

	@Override
	public Boolean getDevice() {
		return device;
	}

	@Override
	public Boolean getLocal() {
		return local;
	}

	/**
	 * Plain assignment that returns nothing, unlike setValue.
	 */
	public void setId(String id) {
		this.id = id;
	}
}
