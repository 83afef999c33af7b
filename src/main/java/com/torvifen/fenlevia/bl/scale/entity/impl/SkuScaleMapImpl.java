/*
 * Synchronized entity linking a sku id to a scale id with a value, moved through a Parcel and
 * through JSON via the JSONElement annotations. The parcel carries the base fields, then idSku,
 * idScale and value in that fixed order. The Sku object sits beside its id with no link kept
 * between them, so setting one never updates the other.
 */
package com.torvifen.fenlevia.bl.scale.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.scale.entity.SkuScaleMap;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Sku-to-scale binding. The base class fields are written to the parcel first and read back
 * first; the sku itself is filled by the loaders and is neither parcelled nor serialized.
 */
public class SkuScaleMapImpl extends SynchronizedEntityImpl implements SkuScaleMap {

	public static final Parcelable.Creator<SkuScaleMap> CREATOR = new Parcelable.Creator<SkuScaleMap>() {
		@Override
		public SkuScaleMap createFromParcel(Parcel in) {
			return new SkuScaleMapImpl(in);
		}

		@Override
		public SkuScaleMap[] newArray(int size) {
			return new SkuScaleMap[size];
		}
	};

	private String mIdSku;
	/**
	 * An instance rebuilt from a parcel has a null sku until something sets it again.
	 */
	private Sku mSku;
	private String mIdScale;
	private String mValue;

	public SkuScaleMapImpl() {
		super();
	}

	/**
	 * Reads in write order, and mSku is skipped on both sides, so it must not be read here either.
	 */
	public SkuScaleMapImpl(Parcel in) {
		super(in);
		mIdSku = (String) in.readValue(String.class.getClassLoader());
		mIdScale = (String) in.readValue(String.class.getClassLoader());
		mValue = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(mIdSku);
		dest.writeValue(mIdScale);
		dest.writeValue(mValue);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@JSONElement(name = "idSku", type = String.class)
	@Override
	public String getIdSku() {
		return mIdSku;
	}

	@JSONElement(name = "idSku", type = String.class)
	@Override
	public SkuScaleMap setIdSku(String idSku) {
		mIdSku = idSku;
		return this;
	}

	@Override
	public Sku getSku() {
		return mSku;
	}

	/**
	 * Replaces only the object reference. mIdSku stays as it was, so callers must keep the two in
	 * agreement.
	 */
	@Override
	public SkuScaleMap setSku(Sku sku) {
		mSku = sku;
		return this;
	}

	@JSONElement(name = "idScale", type = String.class)
	@Override
	public String getIdScale() {
		return mIdScale;
	}

	@JSONElement(name = "idScale", type = String.class)
	@Override
	public SkuScaleMap setIdScale(String idScale) {
		mIdScale = idScale;
		return this;
	}

	@JSONElement(name = "value", type = String.class)
	@Override
	public String getValue() {
		return mValue;
	}

	@JSONElement(name = "value", type = String.class)
	@Override
	public SkuScaleMap setValue(String value) {
		mValue = value;
		return this;
	}
}
