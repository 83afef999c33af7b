/*
 * Implements the text entity as a Parcelable with JSON mapping. The CREATOR rebuilds an instance
 * through the parcel constructor, and writeToParcel writes it back in the same order. JSONElement
 * annotations tie each accessor to a JSON key and type. The inherited setters are overridden only
 * to call the base class and return this typed as LocalizedString.
 */
package com.torvifen.fenlevia.bl.locale.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Localized text entity. The base class fields are written to the parcel first and read back
 * first.
 */
public class LocalizedStringImpl extends SynchronizedEntityImpl implements LocalizedString {

	/**
	 * Declared over the interface type, so createFromParcel hands back a LocalizedString and
	 * newArray an array of that type.
	 */
	public static final Parcelable.Creator<LocalizedString> CREATOR = new Parcelable.Creator<LocalizedString>() {
		@Override
		public LocalizedString createFromParcel(Parcel in) {
			return new LocalizedStringImpl(in);
		}

		@Override
		public LocalizedString[] newArray(int size) {
			return new LocalizedString[size];
		}
	};

	private String mLocale;
	private String mValue;

	public LocalizedStringImpl() {
		super();
	}

	public LocalizedStringImpl(Parcel in) {
		super(in);
		// Must match writeToParcel: locale is read before value, each as a nullable String, since
		// writeValue also records nulls.
		mLocale = (String) in.readValue(String.class.getClassLoader());
		mValue = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(mLocale);
		dest.writeValue(mValue);
	}

	@Override
	public int describeContents() {
		// No file descriptors or other special objects are written, so the content flags are zero.
		return 0;
	}

	/**
	 * Getter and setter both declare the name locale and the type String; keep the two annotations
	 * equal when changing either.
	 */
	@JSONElement(name = "locale", type = String.class)
	@Override
	public String getLocale() {
		return mLocale;
	}

	@JSONElement(name = "locale", type = String.class)
	@Override
	public LocalizedString setLocale(String locale) {
		mLocale = locale;
		return this;
	}

	@JSONElement(name = "value", type = String.class)
	@Override
	public String getValue() {
		return mValue;
	}

	@JSONElement(name = "value", type = String.class)
	@Override
	public LocalizedString setValue(String value) {
		mValue = value;
		return this;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public LocalizedString setId(String id) {
		super.setId(id);
		return this;
	}

	@JSONElement(name = "clock", type = Long.class)
	@Override
	public LocalizedString setClock(Long clock) {
		super.setClock(clock);
		return this;
	}

	@JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
	@Override
	public LocalizedString setLastUpdate(Date lastUpdate) {
		super.setLastUpdate(lastUpdate);
		return this;
	}

	@JSONElement(name = "live", type = Boolean.class)
	@Override
	public LocalizedString setLive(Boolean live) {
		super.setLive(live);
		return this;
	}
}
