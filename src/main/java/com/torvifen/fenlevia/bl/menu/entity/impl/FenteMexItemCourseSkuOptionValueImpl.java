/*
 * An option value that keeps all shared state in ItemOptionValueImpl and adds one string id.
 * Android rebuilds it through CREATOR, which passes the parcel to the parcel constructor. The JSON
 * layer reaches the id through the annotated getter and setter.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSkuOptionValue;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Adds the parked course sku id to the inherited option value fields; parcel and JSON both carry it
 * under the same name.
 */
public class FenteMexItemCourseSkuOptionValueImpl extends ItemOptionValueImpl implements FenteMexItemCourseSkuOptionValue {

	/**
	 * Null until set; readValue and writeValue keep a null through the parcel round trip.
	 */
	private String mIdFenteMexItemCourseSku;

	@Override
	@JSONElement(name="idFenteMexItemCourseSku", type=String.class)
	public String getIdFenteMexItemCourseSku() {
		return mIdFenteMexItemCourseSku;
	}

	@Override
	@JSONElement(name="idFenteMexItemCourseSku", type=String.class)
	public FenteMexItemCourseSkuOptionValue setIdFenteMexItemCourseSku(String idFenteMexItemCourseSku) {
		mIdFenteMexItemCourseSku = idFenteMexItemCourseSku;
		// Returns this so calls can be chained on the interface type.
		return this;
	}

	/**
	 * Android looks up this public static field by name when unparcelling; typing it to the
	 * interface lets readers ask for a FenteMexItemCourseSkuOptionValue.
	 */
	public static final Parcelable.Creator<FenteMexItemCourseSkuOptionValue> CREATOR = new Creator<FenteMexItemCourseSkuOptionValue>() {

		@Override
		public FenteMexItemCourseSkuOptionValue createFromParcel(Parcel source) {
			return new FenteMexItemCourseSkuOptionValueImpl(source);
		}

		@Override
		public FenteMexItemCourseSkuOptionValue[] newArray(int size) {
			return new FenteMexItemCourseSkuOptionValue[size];
		}

	};

	public FenteMexItemCourseSkuOptionValueImpl() {
	}

	/**
	 * The parent state is read first because writeToParcel writes it first; the parked course sku
	 * id is the last value in the parcel.
	 */
	public FenteMexItemCourseSkuOptionValueImpl(Parcel source) {
		super(source);
		mIdFenteMexItemCourseSku = (String) source.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(mIdFenteMexItemCourseSku);
	}
}
