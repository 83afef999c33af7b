/*
 * Represents an option value tied to one bill item course SKU. It extends ItemOptionValueImpl with
 * a single extra id, idBillItemCourseSku, and adds that id to both the parcel form and the JSON
 * mapping. The superclass fields are written and read first and the extra id last, so the
 * parceling constructor and writeToParcel must keep that order.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class BillItemCourseSkuOptionValueImpl extends ItemOptionValueImpl implements BillItemCourseSkuOptionValue {

	private String mIdBillItemCourseSku;
	
	@JSONElement(name="idBillItemCourseSku", type=String.class)
	public String getIdBillItemCourseSku() {
		return mIdBillItemCourseSku;
	}
	
	@JSONElement(name="idBillItemCourseSku", type=String.class)
	public BillItemCourseSkuOptionValue setIdBillItemCourseSku(String idBillItemCourseSku) {
		mIdBillItemCourseSku = idBillItemCourseSku;
		return this;
	}
	
	public static final Parcelable.Creator<BillItemCourseSkuOptionValue> CREATOR = new Creator<BillItemCourseSkuOptionValue>() {

		@Override
		public BillItemCourseSkuOptionValue createFromParcel(Parcel source) {
			return new BillItemCourseSkuOptionValueImpl(source);
		}

		@Override
		public BillItemCourseSkuOptionValue[] newArray(int size) {
			return new BillItemCourseSkuOptionValue[size];
		}
	
	};
	
	public BillItemCourseSkuOptionValueImpl() {
	}
	
	/**
	 * Reads the superclass fields first via super(source), then the one extra value, matching the
	 * order writeToParcel used.
	 */
	public BillItemCourseSkuOptionValueImpl(Parcel source) {
		super(source);
		mIdBillItemCourseSku = (String) source.readValue(String.class.getClassLoader());
	}
	
	/**
	 * Passes every argument except idBillItemCourseSku unchanged to the superclass constructor.
	 */
	public BillItemCourseSkuOptionValueImpl(final String idBillItemCourseSku, final String idItemOptionValue, final OptionValue optionValue, final BigDecimal price, final Long version, final Date updatedAt, final Boolean deleted, final Long serverVersion, final String idLocal) {
		super(idItemOptionValue, optionValue, price, version, updatedAt, deleted, serverVersion, idLocal);
		mIdBillItemCourseSku = idBillItemCourseSku;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue accepts null, so a missing SKU id round-trips as null.
		super.writeToParcel(dest, flags);
		dest.writeValue(mIdBillItemCourseSku);
	}
	
}
