/*
 * Synchronized scale entity that carries four text fields through two channels: an Android Parcel,
 * and JSON mapping driven by the JSONElement annotations on its accessor pairs. After the base
 * class fields, description, model, config and code are written in that order and read back in the
 * same order. The chained setters return this, typed as ScaleImpl rather than Scale.
 */
package com.torvifen.fenlevia.bl.scale.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.scale.entity.Scale;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Scale entity. The base class fields are written to the parcel first and read back first.
 */
public class ScaleImpl extends SynchronizedEntityImpl implements Scale {

	/**
	 * Rebuilds a scale through the Parcel constructor; newArray supplies the typed array that
	 * Android requires for parcelled arrays.
	 */
	public static final Parcelable.Creator<Scale> CREATOR = new Parcelable.Creator<Scale>() {
		@Override
		public Scale createFromParcel(Parcel in) {
			return new ScaleImpl(in);
		}

		@Override
		public Scale[] newArray(int size) {
			return new Scale[size];
		}
	};

	private String mDescription;
	private String mModel;
	private String mConfig;
	private String mCode;

	public ScaleImpl() {
		super();
	}

	/**
	 * The read order must match writeToParcel exactly. Swapping two lines would, for example, put
	 * the model into the description.
	 */
	public ScaleImpl(Parcel in) {
		super(in);
		mDescription = (String) in.readValue(String.class.getClassLoader());
		mModel = (String) in.readValue(String.class.getClassLoader());
		mConfig = (String) in.readValue(String.class.getClassLoader());
		mCode = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeValue stores a type tag with each value, so a null string survives the round trip
		// and readValue returns it as null.
		dest.writeValue(mDescription);
		dest.writeValue(mModel);
		dest.writeValue(mConfig);
		dest.writeValue(mCode);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@JSONElement(name = "description", type = String.class)
	@Override
	public String getDescription() {
		return mDescription;
	}

	/**
	 * Getter and setter carry the same JSON name, so the mapper reads and writes a single key.
	 */
	@JSONElement(name = "description", type = String.class)
	public ScaleImpl setDescription(String description) {
		mDescription = description;
		return this;
	}

	@JSONElement(name = "model", type = String.class)
	@Override
	public String getModel() {
		return mModel;
	}

	@JSONElement(name = "model", type = String.class)
	public ScaleImpl setModel(String model) {
		mModel = model;
		return this;
	}

	@JSONElement(name = "config", type = String.class)
	@Override
	public String getConfig() {
		return mConfig;
	}

	@JSONElement(name = "config", type = String.class)
	public ScaleImpl setConfig(String config) {
		mConfig = config;
		return this;
	}

	@JSONElement(name = "code", type = String.class)
	@Override
	public String getCode() {
		return mCode;
	}

	@JSONElement(name = "code", type = String.class)
	public ScaleImpl setCode(String code) {
		mCode = code;
		return this;
	}
}
