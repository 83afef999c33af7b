/*
 * Holds optional criteria for selecting item-list bindings: id arrays for item lists, items,
 * categories and external ids, a date, clock values and two flags. It carries them across Android
 * parcels. writeToParcel and CREATOR.createFromParcel form a matched pair. Each string array goes
 * out as a length followed by its elements, with -1 standing for a null array, and the scalar
 * fields follow in a fixed order. A field left null is read back as null, so unset criteria stay
 * unset after the trip.
 */
package com.torvifen.fenlevia.app.bl.listini.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemListBindingFilter;

import java.util.Date;

public class ItemListBindingFilterImpl implements ItemListBindingFilter {
	
	/**
	 * The fields are public and this class has no getters, so callers fill them directly before
	 * the filter is parcelled.
	 */
	public String[] idItemList;
	public String[] idItem;
	public String[] idCategory;
	public String[] externalId;
	public Date date;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;
	public Boolean live;
	public Boolean lockedPrices;
	
	public ItemListBindingFilterImpl() {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// A null array writes -1 and an empty one writes 0, so the reader can tell them apart; for
		// {"a","b"} the parcel receives 2, "a", "b".
		if (idItemList != null) {
			dest.writeInt(idItemList.length);
			for(String value : idItemList) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idItem != null) {
			dest.writeInt(idItem.length);
			for(String value : idItem) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idCategory != null) {
			dest.writeInt(idCategory.length);
			for(String value : idCategory) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		if (externalId != null) {
			dest.writeInt(externalId.length);
			for(String value : externalId) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		// writeValue tags each scalar with its type and records null itself, so no presence flag
		// is needed; this order must match the reads in createFromParcel.
		dest.writeValue(date);
		dest.writeValue(clock);
		dest.writeValue(clockFrom);
		dest.writeValue(clockTo);
		dest.writeValue(this.zeroClock);
		dest.writeValue(live);
		dest.writeValue(lockedPrices);
	}
	
	
	public static final Parcelable.Creator<ItemListBindingFilter> CREATOR = new Parcelable.Creator<ItemListBindingFilter>() {
		public ItemListBindingFilter createFromParcel(Parcel in) {
			ItemListBindingFilterImpl result = new ItemListBindingFilterImpl();
			// The four array blocks must be read in the same order writeToParcel wrote them, since
			// each size prefix is only meaningful at its position.
			int size = in.readInt();
			// Any negative size, including the -1 written for null, skips allocation and leaves
			// the field null; a size of 0 yields an empty array.
			if (size >= 0) {
				result.idItemList = new String[size];
				for(int i = 0; i < size; i++) {
					result.idItemList[i] = (String)in.readValue(String.class.getClassLoader());
				}
			}
			size = in.readInt();
			if (size >= 0) {
				result.idItem = new String[size];
				for(int i = 0; i < size; i++) {
					result.idItem[i] = (String)in.readValue(String.class.getClassLoader());
				}
			}
			size = in.readInt();
			if (size >= 0) {
				result.idCategory = new String[size];
				for(int i = 0; i < size; i++) {
					result.idCategory[i] = (String)in.readValue(String.class.getClassLoader());
				}
			}
			size = in.readInt();
			if (size >= 0) {
				result.externalId = new String[size];
				for(int i = 0; i < size; i++) {
					result.externalId[i] = (String)in.readValue(String.class.getClassLoader());
				}
			}
			// These reads mirror the write order exactly; reordering them would place values in
			// the wrong fields or make the casts fail.
			result.date = (Date)in.readValue(Date.class.getClassLoader());
			result.clock = (Long)in.readValue(Long.class.getClassLoader());
			result.clockFrom = (Long)in.readValue(Long.class.getClassLoader());
			result.clockTo = (Long)in.readValue(Long.class.getClassLoader());
			result.zeroClock = (Long)in.readValue(Long.class.getClassLoader());
			result.live = (Boolean)in.readValue(Boolean.class.getClassLoader());
			result.lockedPrices = (Boolean)in.readValue(Boolean.class.getClassLoader());
			return result;
		}

		public ItemListBindingFilter[] newArray(int size) {
			return new ItemListBindingFilter[size];
		}
	};	
}
