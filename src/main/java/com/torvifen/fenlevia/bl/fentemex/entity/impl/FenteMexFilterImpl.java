/*
 * Criteria for querying parked bills, carried between components as a Parcelable. writeToParcel
 * flattens the fields into a fixed sequence, and the CREATOR rebuilds a fresh filter by reading
 * that same sequence, so the two must change together.
 */
package com.torvifen.fenlevia.bl.fentemex.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Query filter over parked bills; a null field takes no part in the query.
 */
public class FenteMexFilterImpl implements Parcelable {
    public String[] ids;
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public FenteMexFilterImpl() {
    }

    public String[] getId() {
        return ids;
    }

    public Boolean getLive() {
        return live;
    }

    public Long getClock() {
        return clock;
    }

    public Long getClockFrom() {
        return clockFrom;
    }

    public Long getClockTo() {
        return clockTo;
    }

    public Long getZeroClock() {
        return zeroClock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Arrays go as their length followed by the entries, -1 for null; the other fields follow
     * with writeValue, in declaration order. The CREATOR reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: ids = {"a", "b"} writes 2, "a", "b". An empty array writes 0 and comes back as
        // an empty array, while null writes -1 and comes back as null, so an empty array and a
        // null one stay distinct after the round trip.
        if (ids != null) {
            dest.writeInt(ids.length);
            for (String value : ids)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        dest.writeValue(live);
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
    }

    public static final Parcelable.Creator<FenteMexFilterImpl> CREATOR = new Parcelable.Creator<FenteMexFilterImpl>() {
        @Override
        public FenteMexFilterImpl createFromParcel(Parcel in) {
            FenteMexFilterImpl filter = new FenteMexFilterImpl();
            // A negative count leaves ids null; a count of zero or more allocates the array before
            // reading that many values.
            int idsSize = in.readInt();
            if (idsSize >= 0) {
                filter.ids = new String[idsSize];
                for (int i = 0; i < idsSize; i++)
                    filter.ids[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // The remaining five values are read in the order writeToParcel wrote them; each
            // readValue may yield null, because writeValue records null fields too.
            filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            filter.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            return filter;
        }

        @Override
        public FenteMexFilterImpl[] newArray(int size) {
            return new FenteMexFilterImpl[size];
        }
    };
}
