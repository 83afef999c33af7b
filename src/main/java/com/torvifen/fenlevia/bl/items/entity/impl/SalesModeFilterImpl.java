/*
 * Carries query criteria for sales modes: ids, clock values, a live flag and sales mode types,
 * held in public fields that stay null when unset. It travels as a Parcelable. Each array goes out
 * as a length followed by its elements, with -1 standing for null.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.SalesModeFilter;

public class SalesModeFilterImpl implements SalesModeFilter {
	public String[] ids;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;
	public Boolean live;
	public String[] salesModeTypes;
	
	public SalesModeFilterImpl() {}

	public SalesModeFilterImpl(int i) {}
		
	@Override
	public String[] getId() {
		return ids;
	}
	@Override
	public Long getClock() {
		return clock;
	}
	@Override
	public Long getClockFrom() {
		return clockFrom;
	}
	@Override
	public Long getClockTo() {
		return clockTo;
	}
	@Override
	public Long getZeroClock() {
		return zeroClock;
	}
	@Override
	public Boolean getLive() {
		return live;
	}
	@Override
	public String[] getSalesModeType() {
		return salesModeTypes;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<SalesModeFilter> CREATOR = new Parcelable.Creator<SalesModeFilter>() {
		 
	    @Override
	    public SalesModeFilter createFromParcel(Parcel in) {
	    	// Reads the ids array, then the four clocks and live, then the types array. Here live
	    	// comes after the clocks, unlike in RistoOutgoingMovementFilterImpl; only this class's
	    	// own writeToParcel order matters.
	    	SalesModeFilterImpl filt = new SalesModeFilterImpl();
	    	// A negative prefix leaves ids null; 0 gives an empty array, and 3 reads three string
	    	// values.
	    	int lenghtId = in.readInt();
			if (lenghtId >= 0) {
				filt.ids = new String[lenghtId];
				for (int i = 0; i < lenghtId; i++) {
					filt.ids[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}
			filt.clock = (Long) in.readValue(Long.class.getClassLoader());
			filt.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
			filt.clockTo = (Long) in.readValue(Long.class.getClassLoader());
			filt.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
			filt.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
			int lenghtSalesModeTypes = in.readInt();
			if (lenghtSalesModeTypes >= 0) {
				filt.salesModeTypes = new String[lenghtSalesModeTypes];
				for (int i = 0; i < lenghtSalesModeTypes; i++) {
					filt.salesModeTypes[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}
			return filt;
	    }
	 
	    @Override
	    public SalesModeFilter[] newArray(int size) {
	        return new SalesModeFilter[size];
	    }
	};
	
	/**
	 * A null array writes -1 in place of a length; any added field must be written here and read
	 * in createFromParcel at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (ids != null) {
			dest.writeInt(ids.length);
			for (String id : ids) {
				dest.writeValue(id);
			}
		} else {
			dest.writeInt(-1);
		}
		dest.writeValue(clock);
		dest.writeValue(clockFrom);
		dest.writeValue(clockTo);
		dest.writeValue(zeroClock);
		dest.writeValue(live);
		if (salesModeTypes != null) {
			dest.writeInt(salesModeTypes.length);
			for (String id : salesModeTypes) {
				dest.writeValue(id);
			}
		} else {
			dest.writeInt(-1);
		}
	}
}
