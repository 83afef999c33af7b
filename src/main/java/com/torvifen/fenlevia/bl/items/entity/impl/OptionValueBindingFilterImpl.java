/*
 * Parcelable query criteria over option value bindings, held in public fields, with a getter for
 * each and a chaining setLive. Besides plain id arrays, it carries an idFilter object, clock
 * bounds and several flags. writeToParcel writes the four arrays as length-prefixed entries and
 * everything else with writeValue, in declaration order. The CREATOR fills a fresh instance by
 * reading in that same order.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.IdCategoryIdItemOrFilter;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBindingFilter;

/**
 * Query filter over option value bindings; a null field takes no part in the query.
 */
public class OptionValueBindingFilterImpl implements OptionValueBindingFilter {
    public String[] id;
    /**
     * A single object rather than an array, so it goes to the parcel with writeValue, between the
     * id and idItem arrays.
     */
    public IdCategoryIdItemOrFilter idFilter;
    /**
     * idItem and idCategory are separate arrays here, next to the combined idFilter above.
     */
    public String[] idItem;
    public String[] idCategory;
    public String[] idOptionValue;
    /**
     * Four clock values, each nullable; the filter itself places no rule on how they relate.
     */
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;
    public Boolean local;
    public Boolean live;
    public Boolean available;
    public Boolean enableForKiosk;

    public OptionValueBindingFilterImpl() {
    }

    /**
     * Returns the stored array, so edits made by the caller reach this filter.
     */
    @Override
    public String[] getId() {
        return id;
    }

    @Override
    public IdCategoryIdItemOrFilter getIdFilter() {
        return idFilter;
    }

    @Override
    public String[] getIdItem() {
        return idItem;
    }

    @Override
    public String[] getIdCategory() {
        return idCategory;
    }

    @Override
    public String[] getIdOptionValue() {
        return idOptionValue;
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
    public Boolean getLocal() {
        return local;
    }

    @Override
    public Boolean getLive() {
        return live;
    }

    @Override
    public Boolean getAvailable() {
        return available;
    }

    @Override
    public Boolean getEnableForKiosk() {
        return enableForKiosk;
    }

    /**
     * Only live has a setter; the other criteria are set through the public fields.
     */
    @Override
    public OptionValueBindingFilter setLive(Boolean live) {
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
        // Example: id {"x"} writes 1, then "x"; null writes -1; an empty array writes 0 and reads
        // back empty rather than null.
        if (id != null) {
            dest.writeInt(id.length);
            for (String value : id)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        // writeValue records a type tag, or a null marker, ahead of the value itself, so readValue
        // can rebuild it.
        dest.writeValue(idFilter);
        if (idItem != null) {
            dest.writeInt(idItem.length);
            for (String value : idItem)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idCategory != null) {
            dest.writeInt(idCategory.length);
            for (String value : idCategory)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idOptionValue != null) {
            dest.writeInt(idOptionValue.length);
            for (String value : idOptionValue)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        // The single values follow the arrays: four clocks, then local, live, available and
        // enableForKiosk.
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
        dest.writeValue(local);
        dest.writeValue(live);
        dest.writeValue(available);
        dest.writeValue(enableForKiosk);
    }

    public static final Parcelable.Creator<OptionValueBindingFilter> CREATOR = new Parcelable.Creator<OptionValueBindingFilter>() {
        @Override
        public OptionValueBindingFilter createFromParcel(Parcel in) {
            // Filled field by field; swapping any two reads here against writeToParcel would shift
            // every value after them.
            OptionValueBindingFilterImpl filter = new OptionValueBindingFilterImpl();
            int idSize = in.readInt();
            // A negative size, the -1 written for null, skips allocation and leaves the array
            // null.
            if (idSize >= 0) {
                filter.id = new String[idSize];
                for (int i = 0; i < idSize; i++)
                    filter.id[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // Read between id and idItem because that is where writeToParcel placed it.
            filter.idFilter = (IdCategoryIdItemOrFilter) in.readValue(IdCategoryIdItemOrFilter.class.getClassLoader());
            int idItemSize = in.readInt();
            if (idItemSize >= 0) {
                filter.idItem = new String[idItemSize];
                for (int i = 0; i < idItemSize; i++)
                    filter.idItem[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idCategorySize = in.readInt();
            if (idCategorySize >= 0) {
                filter.idCategory = new String[idCategorySize];
                for (int i = 0; i < idCategorySize; i++)
                    filter.idCategory[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idOptionValueSize = in.readInt();
            if (idOptionValueSize >= 0) {
                filter.idOptionValue = new String[idOptionValueSize];
                for (int i = 0; i < idOptionValueSize; i++)
                    filter.idOptionValue[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // Same order as written: clock, clockFrom, clockTo, zeroClock, then the four Booleans.
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            filter.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            filter.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.available = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.enableForKiosk = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return filter;
        }

        // Returns an array typed to the interface, as the Creator contract needs for arrays of
        // filters.
        @Override
        public OptionValueBindingFilter[] newArray(int size) {
            return new OptionValueBindingFilter[size];
        }
    };
}
