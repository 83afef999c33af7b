/*
 * Carries optional criteria for selecting item lists: id and external-id arrays, a live flag, a
 * date, clock values and a locked-prices flag. It moves them through Android parcels. Arrays are
 * written as a length followed by their elements, with -1 for null, and then the scalar fields
 * follow in a fixed order. createFromParcel reads the values back in that same order. The
 * read-only getters expose the fields, which callers set directly because they are public.
 */
package com.torvifen.fenlevia.app.bl.listini.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.listini.entity.ItemListFilter;

import java.util.Date;

public class ItemListFilterImpl implements ItemListFilter {
	
	public String[] id;
	public String[] externalId;
	public Boolean live;
	public Date date;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;
	public Boolean lockedPrices;
	
	public ItemListFilterImpl() {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The length prefix lets a null array (-1) and an empty array (0) come back as distinct
		// values after the trip.
		if (id != null) {
			dest.writeInt(id.length);
			for (String value : id) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		if (externalId != null) {
			dest.writeInt(externalId.length);
			for (String value : externalId) {
				dest.writeValue(value);
			}
		} else {
			dest.writeInt(-1);
		}
		// Here live comes before date, unlike in the binding filter; the reader below follows this
		// class's own order.
		dest.writeValue(live);
		dest.writeValue(date);
		dest.writeValue(clock);
		dest.writeValue(clockFrom);
		dest.writeValue(clockTo);
		dest.writeValue(zeroClock);
		dest.writeValue(lockedPrices);
	}
	
	
	public static final Parcelable.Creator<ItemListFilter> CREATOR = new Parcelable.Creator<ItemListFilter>() {
		public ItemListFilter createFromParcel(Parcel in) {
			ItemListFilterImpl result = new ItemListFilterImpl();
			int size = in.readInt();
			// A negative size, as written for null, skips allocation and leaves the field null.
			if (size >= 0) {
				result.id = new String[size];
				for (int i = 0; i < size; i++) {
					result.id[i] = (String)in.readValue(String.class.getClassLoader());
				}
			}
			size = in.readInt();
			if (size >= 0) {
				result.externalId = new String[size];
				for (int i = 0; i < size; i++) {
					result.externalId[i] = (String)in.readValue(String.class.getClassLoader());
				}
			}
			// These reads must stay aligned with the writes in writeToParcel, one for one.
			result.live = (Boolean)in.readValue(Boolean.class.getClassLoader());
			result.date = (Date)in.readValue(Date.class.getClassLoader());
			result.clock = (Long)in.readValue(Long.class.getClassLoader());
			result.clockFrom = (Long)in.readValue(Long.class.getClassLoader());
			result.clockTo = (Long)in.readValue(Long.class.getClassLoader());
			result.zeroClock = (Long)in.readValue(Long.class.getClassLoader());
			result.lockedPrices = (Boolean)in.readValue(Boolean.class.getClassLoader());
			return result;
		}

		public ItemListFilter[] newArray(int size) {
			return new ItemListFilter[size];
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
	public final String[] getExternalId() {
		return externalId;
	}

	@Override
	public final Boolean getLockedPrices() {
		return lockedPrices;
	}
}
