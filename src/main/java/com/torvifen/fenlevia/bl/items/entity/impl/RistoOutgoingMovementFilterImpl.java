/*
 * Carries criteria for querying outgoing stock movements: lists of movement, stock status, order
 * and SKU ids, a live flag, clock values and a date range. All of these are public fields that
 * stay null when unset. The filter is passed between Android components as a Parcelable, and it
 * has no superclass part, so the parcel holds only these fields. Each array is written as a length
 * followed by its elements, with -1 marking a null array, so the reader can tell null from empty.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.RistoOutgoingMovementFilter;

import java.util.Date;

public class RistoOutgoingMovementFilterImpl implements RistoOutgoingMovementFilter {
	/**
	 * Public so the CREATOR and callers can fill them directly; the getters return these same
	 * arrays, not copies.
	 */
	public String[] ids;
	public String[] idStockStatuses;
	public String[] idOrders;
	public String[] idSkus;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;
	public Date datetimeFrom;
	public Date datetimeTo;

	public RistoOutgoingMovementFilterImpl() {}

	public RistoOutgoingMovementFilterImpl(int i) {}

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
	public String[] getIdStockStatus() {
		return this.idStockStatuses;
	}
	
	@Override
	public String[] getIdOrder() {
		return this.idOrders;
	}
	
	@Override
	public String[] getIdSku() {
		return this.idSkus;
	}

	@Override
	public Date getDatetimeFrom() {
		return datetimeFrom;
	}

	@Override
	public Date getDatetimeTo() {
		return datetimeTo;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<RistoOutgoingMovementFilter> CREATOR = new Parcelable.Creator<RistoOutgoingMovementFilter>() {
		 
	    @Override
	    public RistoOutgoingMovementFilter createFromParcel(Parcel in) {
	    	// Starts from a filter whose fields are all null; an array whose length prefix is
	    	// negative is simply left null.
	    	RistoOutgoingMovementFilterImpl rist = new RistoOutgoingMovementFilterImpl();
			// For example, a prefix of 2 is followed by two string values, a prefix of 0 gives an
			// empty array, and -1 leaves ids null.
			int lenghtId = in.readInt();
			if (lenghtId >= 0) {
				rist.ids = new String[lenghtId];
				for (int i = 0; i < lenghtId; i++) {
					rist.ids[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}
			int lenghtStatus = in.readInt();
			if (lenghtStatus >= 0) {
				rist.idStockStatuses = new String[lenghtStatus];
				for (int i = 0; i < lenghtStatus; i++) {
					rist.idStockStatuses[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}
			int lenghtOrder = in.readInt();
			if (lenghtOrder >= 0) {
				rist.idOrders = new String[lenghtOrder];
				for (int i = 0; i < lenghtOrder; i++) {
					rist.idOrders[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}
			int lenghtSku = in.readInt();
			if (lenghtSku >= 0) {
				rist.idSkus = new String[lenghtSku];
				for (int i = 0; i < lenghtSku; i++) {
					rist.idSkus[i] = (String) in.readValue(String.class.getClassLoader());
				}
			}
			// Scalar fields follow the four arrays in the order writeToParcel uses: live, clock,
			// clockFrom, clockTo, zeroClock, then the two dates.
			rist.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
			rist.clock = (Long) in.readValue(Long.class.getClassLoader());
			rist.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
			rist.clockTo = (Long) in.readValue(Long.class.getClassLoader());
			rist.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
			rist.datetimeFrom = (Date) in.readValue(Date.class.getClassLoader());
			rist.datetimeTo = (Date) in.readValue(Date.class.getClassLoader());
			return rist;
	    }
	 
	    @Override
	    public RistoOutgoingMovementFilter[] newArray(int size) {
	        return new RistoOutgoingMovementFilter[size];
	    }
	};
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The reader checks length >= 0 before allocating, so writing -1 for null keeps null and
		// empty arrays distinct after the round trip. A new field must be added at the same
		// position in createFromParcel.
		if (ids != null) {
			dest.writeInt(ids.length);
			for (String id : ids) {
				dest.writeValue(id);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idStockStatuses != null) {
			dest.writeInt(idStockStatuses.length);
			for (String id : idStockStatuses) {
				dest.writeValue(id);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idOrders != null) {
			dest.writeInt(idOrders.length);
			for (String id : idOrders) {
				dest.writeValue(id);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idSkus != null) {
			dest.writeInt(idSkus.length);
			for (String id : idSkus) {
				dest.writeValue(id);
			}
		} else {
			dest.writeInt(-1);
		}
		dest.writeValue(live);
		dest.writeValue(clock);
		dest.writeValue(clockFrom);
		dest.writeValue(clockTo);
		dest.writeValue(zeroClock);
		dest.writeValue(datetimeFrom);
		dest.writeValue(datetimeTo);
	}
}
