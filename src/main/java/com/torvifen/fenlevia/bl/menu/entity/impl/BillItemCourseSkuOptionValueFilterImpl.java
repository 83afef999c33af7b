/*
 * Carries three optional lists of string ids (id, idBillItemCourseSku, idOptionValue) and moves
 * them across an Android Parcel. writeToParcel and CREATOR.createFromParcel handle the arrays in
 * the same order. Each array is written as a length prefix followed by that many values, with -1
 * standing for a null array. The fields are public and no setters are defined here, so callers
 * fill them directly before parceling.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValueFilter;

public class BillItemCourseSkuOptionValueFilterImpl implements BillItemCourseSkuOptionValueFilter {

	public String[] id;
	
	public String[] getId() {
		return id;
	}
	
	public String[] idBillItemCourseSku;
	
	public String[] getIdBillItemCourseSku() {
		return idBillItemCourseSku;
	}
	
	public String[] idOptionValue;
	
	public String[] getIdOptionValue() {
		return idOptionValue;
	}
	
	public static final Parcelable.Creator<BillItemCourseSkuOptionValueFilter> CREATOR = new Creator<BillItemCourseSkuOptionValueFilter>() {

		@Override
		public BillItemCourseSkuOptionValueFilter createFromParcel(Parcel source) {
			BillItemCourseSkuOptionValueFilterImpl item = new BillItemCourseSkuOptionValueFilterImpl();
			int length;
			// A non-negative length rebuilds the array, so an empty array (length 0) comes back
			// empty rather than null. A length of -1 skips the block and leaves the field null.
			if ((length = source.readInt()) >= 0) {
				item.id = new String[length];
				for (int i = 0; i < length; i++) {
					item.id[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
			if ((length = source.readInt()) >= 0) {
				item.idBillItemCourseSku = new String[length];
				for (int i = 0; i < length; i++) {
					item.idBillItemCourseSku[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
			if ((length = source.readInt()) >= 0) {
				item.idOptionValue = new String[length];
				for (int i = 0; i < length; i++) {
					item.idOptionValue[i] = (String) source.readValue(String.class.getClassLoader());
				}
			}
			return item;
		}

		@Override
		public BillItemCourseSkuOptionValueFilter[] newArray(int size) {
			return new BillItemCourseSkuOptionValueFilter[size];
		}
	
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// For id = {"a", "b"} this writes 2, "a", "b"; a null id writes only -1. The other two
		// arrays follow the same pattern, and any change here must be mirrored in
		// createFromParcel.
		if (id != null) {
			dest.writeInt(id.length);
			for (String item : id) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idBillItemCourseSku != null) {
			dest.writeInt(idBillItemCourseSku.length);
			for (String item : idBillItemCourseSku) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idOptionValue != null) {
			dest.writeInt(idOptionValue.length);
			for (String item : idOptionValue) {
				dest.writeValue(item);
			}
		} else {
			dest.writeInt(-1);
		}
	}
	
}
