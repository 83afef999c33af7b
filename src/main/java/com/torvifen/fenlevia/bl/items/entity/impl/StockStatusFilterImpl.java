/*
 * Carries the criteria of a stock status query across Android components as a Parcelable. Its
 * fields are public and set directly, and the CREATOR rebuilds them in the same order that
 * writeToParcel emits them.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.items.entity.StockStatusFilter;

import java.util.Date;

public class StockStatusFilterImpl implements StockStatusFilter {
	
	/**
	 * Every field may be null, and the parcel format keeps a null array distinct from an empty
	 * one.
	 */
	public String[] ids;
	public String[] externalIds;
	public Boolean live;
	public Long clock;
	public Long clockFrom;
	public Long clockTo;
	public Long zeroClock;
	public Date date;

	public StockStatusFilterImpl() {
        super();
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Arrays are written as a length followed by each element, with -1 standing for a null
        // array; an empty array writes 0 and reads back empty, not null. For example, ids = {"a",
        // null} writes 2, "a", null, and both slots are rebuilt.
        if (ids != null) {
            dest.writeInt(ids.length);
            for (String value : ids) {
                dest.writeValue(value);
            }
        } else {
            dest.writeInt(-1);
        }

        if (externalIds != null) {
            dest.writeInt(externalIds.length);
            for (String value : externalIds) {
                dest.writeValue(value);
            }
        } else {
            dest.writeInt(-1);
        }

        dest.writeValue(live);
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
        dest.writeValue(date);
    }

    public static final Creator<StockStatusFilter> CREATOR = new Creator<StockStatusFilter>() {
        @Override
        public StockStatusFilter createFromParcel(Parcel in) {
            StockStatusFilterImpl filter = new StockStatusFilterImpl();

            // A negative length leaves the field at its default null, matching the -1 written for
            // a null array.
            int idsLen = in.readInt();
            if (idsLen >= 0) {
                filter.ids = new String[idsLen];
                for (int i = 0; i < idsLen; i++) {
                    filter.ids[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            int externalIdsLen = in.readInt();
            if (externalIdsLen >= 0) {
                filter.externalIds = new String[externalIdsLen];
                for (int i = 0; i < externalIdsLen; i++) {
                    filter.externalIds[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            // The scalars are read after the two arrays, in exactly the order they were written.
            filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            filter.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            filter.date = (Date) in.readValue(Date.class.getClassLoader());

            return filter;
        }

        @Override
        public StockStatusFilter[] newArray(int size) {
            return new StockStatusFilter[size];
        }
    };
}
