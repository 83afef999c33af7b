/*
 * Holds filter criteria for stock configuration queries and passes them through a Parcel. Each
 * array is written as its length followed by its elements, or as -1 when it is null. The scalar
 * fields follow as tagged values. The CREATOR reads everything back in exactly that order into an
 * instance made with the int constructor.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.StockConfigFilter;

import java.util.Date;

public class StockConfigFilterImpl implements StockConfigFilter {

	public String[] ids;
	public String[] idStockStatuses;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;
	public Date datetime;
	
	
	public StockConfigFilterImpl() {
		
	}
	
	/**
	 * Does nothing with its argument; the CREATOR builds instances through it and then sets the
	 * public fields.
	 */
	public StockConfigFilterImpl(int i) {
		
	}
	
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// A null array is written as count -1 so the reader can tell it apart from an empty one;
		// for example, {"a","b"} writes 2, "a", "b".
		if (ids != null) {
			dest.writeInt(ids.length);
			
			for (String id : ids)
				dest.writeValue(id);
		} else
			dest.writeInt(-1);
		if (idStockStatuses != null) {
			dest.writeInt(idStockStatuses.length);
			
			for (String id : idStockStatuses)
				dest.writeValue(id);
		} else
			dest.writeInt(-1);
		dest.writeValue(live);
		dest.writeValue(clock);
		dest.writeValue(clockFrom);
		dest.writeValue(clockTo);
		dest.writeValue(zeroClock);
		dest.writeValue(datetime);
	}

	public static final Parcelable.Creator<StockConfigFilter> CREATOR = new Parcelable.Creator<StockConfigFilter>() {
		
		public StockConfigFilter createFromParcel(Parcel p) {
			StockConfigFilterImpl filter = new StockConfigFilterImpl(0);
			
			int idsCount = p.readInt();
			
			// A negative count leaves ids null, and zero yields an empty array, so the difference
			// between null and empty survives the round trip.
			if (idsCount >= 0) {
				String[] ids = filter.ids = new String[idsCount];
				int i = 0;
				
				while (i < idsCount) {
					ids[i] = (String) p.readValue(String.class.getClassLoader());
					i++;
				}
			}
			
			int idStockStatusesCount = p.readInt();
			
			if (idStockStatusesCount >= 0) {
				String[] idStockStatuses = filter.idStockStatuses = new String[idStockStatusesCount];
				int i = 0;
				
				while (i < idStockStatusesCount) {
					idStockStatuses[i] = (String) p.readValue(String.class.getClassLoader());
					i++;
				}
			}
			
			filter.live = (Boolean) p.readValue(Boolean.class.getClassLoader());
			filter.clock = (Long) p.readValue(Long.class.getClassLoader());
			filter.clockFrom = (Long) p.readValue(Long.class.getClassLoader());
			filter.clockTo = (Long) p.readValue(Long.class.getClassLoader());
			filter.zeroClock = (Long) p.readValue(Long.class.getClassLoader());
			filter.datetime = (Date) p.readValue(Date.class.getClassLoader());
			
			return filter;
		}
		
		public StockConfigFilter[] newArray(int size) {
			return new StockConfigFilter[size];
		}
	};
}
