/*
 * Holds optional criteria for selecting item-list sales points: id and item-list id arrays, a
 * date, a live flag and clock values. It sends them through Android parcels. writeToParcel writes
 * each array as a length plus its elements, using -1 for null, and then the scalars in a fixed
 * order. createFromParcel reads the same sequence back into a fresh instance. The getters return
 * the public fields unchanged.
 */
package com.torvifen.fenlevia.app.bl.listini.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemListSalesPointFilter;

import java.util.Date;

public class ItemListSalesPointFilterImpl implements ItemListSalesPointFilter {
	
	public String[] id;
	public String[] idItemList;
	public Date date;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;
	
	public ItemListSalesPointFilterImpl() {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// For id = {"x"} the parcel receives 1 and then "x"; a null id writes only -1, which the
		// reader turns back into null.
		if (id != null) {
			dest.writeInt(id.length);
			for (String value : id) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		if (idItemList != null) {
			dest.writeInt(idItemList.length);
			for (String value : idItemList) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		// writeValue records nulls itself, so unset scalars need no marker; this order must stay
		// in step with the reads below.
		dest.writeValue(date);
		dest.writeValue(live);
		dest.writeValue(clock);
		dest.writeValue(clockFrom);
		dest.writeValue(clockTo);
		dest.writeValue(zeroClock);
	}
	
	
	public static final Parcelable.Creator<ItemListSalesPointFilter> CREATOR = new Parcelable.Creator<ItemListSalesPointFilter>() {
		public ItemListSalesPointFilter createFromParcel(Parcel in) {
			ItemListSalesPointFilterImpl result = new ItemListSalesPointFilterImpl();
			int size = in.readInt();
			// A size of 0 gives an empty array, and any negative size leaves the field null.
			if (size >= 0) {
				result.id = new String[size];
				for (int i = 0; i < size; i++) {
					result.id[i] = (String)in.readValue(String.class.getClassLoader());
				}
			}
			size = in.readInt();
			if (size >= 0) {
				result.idItemList = new String[size];
				for (int i = 0; i < size; i++) {
					result.idItemList[i] = (String)in.readValue(String.class.getClassLoader());
				}
			}
			// The scalars are read in the same order they were written: date, live and then the
			// four clock values.
			result.date = (Date)in.readValue(Date.class.getClassLoader());
			result.live = (Boolean)in.readValue(Boolean.class.getClassLoader());
			result.clock = (Long)in.readValue(Long.class.getClassLoader());
			result.clockFrom = (Long)in.readValue(Long.class.getClassLoader());
			result.clockTo = (Long)in.readValue(Long.class.getClassLoader());
			result.zeroClock = (Long)in.readValue(Long.class.getClassLoader());
			return result;
		}

		public ItemListSalesPointFilter[] newArray(int size) {
			return new ItemListSalesPointFilter[size];
		}
	};	
	
	@Override
	public final Date getDate() {
		return date;
	}

	@Override
	public final Long getClock() {
		return clock;
	}

	@Override
	public final Long getClockFrom() {
		return clockFrom;
	}

	@Override
	public final Long getClockTo() {
		return clockTo;
	}

	@Override
	public final Long getZeroClock() {
		return zeroClock;
	}

	@Override
	public final Boolean getLive() {
		return live;
	}

	@Override
	public final String[] getId() {
		return id;
	}
	
	@Override
	public final String[] getIdItemList() {
		return idItemList;
	}
}
