/*
 * Wraps a list of option value entities and parcels it as a count followed by each element,
 * writing -1 as the count when the list is null. The CREATOR reads that count first, so a null
 * list stays null and an empty list comes back as an empty LinkedList.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.OptionValueEntity;
import com.torvifen.fenlevia.bl.items.entity.SkuVariationOption;

import java.util.LinkedList;

public class SkuVariationOptionImpl implements SkuVariationOption {
	
	public LinkedList<OptionValueEntity> optionValues;
	
	public SkuVariationOptionImpl() {
	}
	
	public SkuVariationOptionImpl(int i) {
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		if (optionValues != null) {
			dest.writeInt(optionValues.size());
			
			// Each element goes through writeValue and is read back with the OptionValueEntity
			// class loader and a cast.
			for (OptionValueEntity optionValueEntity : optionValues)
				dest.writeValue(optionValueEntity);
		} else
			dest.writeInt(-1);
	}
	
	public static final Parcelable.Creator<SkuVariationOption> CREATOR = new Parcelable.Creator<SkuVariationOption>() {
		
		public SkuVariationOption createFromParcel(Parcel p) {
			SkuVariationOptionImpl so = new SkuVariationOptionImpl(0);
			
			int optionValuesSize = p.readInt();
			
			// A negative count means the list was null, so the field is left null; a count of 3
			// adds three elements, and 0 gives an empty list.
			if (optionValuesSize >= 0) {
				LinkedList<OptionValueEntity> optionValues = so.optionValues = new LinkedList<>();
				
				for (int i = 0; i < optionValuesSize; i++)
					optionValues.add((OptionValueEntity) p.readValue(OptionValueEntity.class.getClassLoader()));
			}
			
			return so;
		}
		
		public SkuVariationOption[] newArray(int size) {
			return new SkuVariationOption[size];
		}
	};
	
}
