/*
 * Carries text criteria for a SKU search as public string fields and moves them across a Parcel.
 * Each field is written with writeValue, which tags nulls, so unset criteria stay null after the
 * trip. The CREATOR reads the values back in the same order into a fresh instance built with the
 * int constructor.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.SkuQueryFilter;

public class SkuQueryFilterImpl implements SkuQueryFilter {
	
	public String reference;
	public String name;
	public String code;
	public String descriptionReceipt;
	public String barcode;
	
	public SkuQueryFilterImpl() {
		
	}
	
	/**
	 * The argument is unused; the CREATOR calls this with 0 and then fills the public fields
	 * directly.
	 */
	public SkuQueryFilterImpl(int i) {
		
	}
	
	@Override
	public final String getDescriptionReceipt() {
		return descriptionReceipt;
	}
	
	@Override
	public final String getCode() {
		return code;
	}
	
	@Override
	public final String getBarcode() {
		return barcode;
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// This order must match the reads in createFromParcel, because the values are read back by
		// position and not by name.
		dest.writeValue(reference);
		dest.writeValue(name);
		dest.writeValue(code);
		dest.writeValue(descriptionReceipt);
		dest.writeValue(barcode);
	}
	
	public static final Parcelable.Creator<SkuQueryFilter> CREATOR = new Parcelable.Creator<SkuQueryFilter>() {
		
		public SkuQueryFilter createFromParcel(Parcel parc) {
			SkuQueryFilterImpl filter = new SkuQueryFilterImpl(0);
			
			filter.reference = (String) parc.readValue(String.class.getClassLoader());
			filter.name = (String) parc.readValue(String.class.getClassLoader());
			filter.code = (String) parc.readValue(String.class.getClassLoader());
			filter.descriptionReceipt = (String) parc.readValue(String.class.getClassLoader());
			filter.barcode = (String) parc.readValue(String.class.getClassLoader());
			
			return filter;
		}
		
		public SkuQueryFilter[] newArray(int size) {
			return new SkuQueryFilter[size];
		}
	};
}
