/*
 * Parcelable query criteria over option groups, held in public fields that callers may set
 * directly as well as through setLive. The parcel holds each array as a length and its entries,
 * then the single values written with writeValue. The CREATOR reads them back in that exact order
 * into a fresh instance.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.OptionFilter;

/**
 * Query filter over option groups; a null field takes no part in the query.
 */
public class OptionFilterImpl implements OptionFilter {
    /**
     * Getters hand out these arrays themselves, so any change a caller makes to them shows in the
     * filter.
     */
    public String[] ids;
    public String[] externalIds;
    public Boolean live;
    public Boolean isDefault;
    public Boolean local;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    public OptionFilterImpl() {
    }

    @Override
    public String[] getId() {
        return ids;
    }

    @Override
    public String[] getExternalId() {
        return externalIds;
    }

    @Override
    public Boolean getLive() {
        return live;
    }

    @Override
    public Boolean getIsDefault() {
        return isDefault;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public Long getClock() {
        return clock;
    }

    /**
     * Returns this so the call can be chained with others.
     */
    @Override
    public OptionFilter setLive(Boolean live) {
        this.live = live;
        return this;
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
        // Example: ids {"a", "b"} writes 2, "a", "b"; null writes -1; an empty array writes 0 and
        // comes back empty, not null.
        if (ids != null) {
            dest.writeInt(ids.length);
            for (String value : ids)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (externalIds != null) {
            dest.writeInt(externalIds.length);
            for (String value : externalIds)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        // writeValue tags each value with its type, so a null Boolean or Long comes back as null.
        dest.writeValue(live);
        dest.writeValue(isDefault);
        dest.writeValue(local);
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
    }

    public static final Parcelable.Creator<OptionFilter> CREATOR = new Parcelable.Creator<OptionFilter>() {
        @Override
        public OptionFilter createFromParcel(Parcel in) {
            // Fields are assigned directly, which their public access allows without setters.
            OptionFilterImpl filter = new OptionFilterImpl();
            int idsSize = in.readInt();
            // A negative size, such as the -1 written for null, skips the loop and leaves the
            // array null.
            if (idsSize >= 0) {
                filter.ids = new String[idsSize];
                for (int i = 0; i < idsSize; i++)
                    filter.ids[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int externalIdsSize = in.readInt();
            if (externalIdsSize >= 0) {
                filter.externalIds = new String[externalIdsSize];
                for (int i = 0; i < externalIdsSize; i++)
                    filter.externalIds[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // The remaining values are read in the order writeToParcel wrote them: live,
            // isDefault, local, then the four clocks.
            filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            filter.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            return filter;
        }

        @Override
        public OptionFilter[] newArray(int size) {
            return new OptionFilter[size];
        }
    };
}
