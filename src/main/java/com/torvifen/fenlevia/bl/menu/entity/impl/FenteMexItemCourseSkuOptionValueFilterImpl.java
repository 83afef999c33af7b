/*
 * Carries the criteria of a query over option values of FenteMex item course skus, for passing
 * between components in an Android Parcel. Callers set the public fields directly, with no setters
 * or checks. writeToParcel flattens the fields and CREATOR rebuilds a fresh filter field by field.
 * With no Parcel constructor, those two routines alone must change together when a field is added.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Query filter over the option values of parked menu course skus; a null field takes no part in
 * the query.
 */
public class FenteMexItemCourseSkuOptionValueFilterImpl implements Parcelable {
    /**
     * Each array may be null, empty or filled, and all three states survive a parcel round trip.
     */
    public String[] id;
    public String[] idFenteMexItemCourseSku;
    public String[] idOptionValue;
    public String[] idFenteMexItem;
    /**
     * The five scalars are boxed, so null stays distinct from false or 0 after parceling.
     */
    public Boolean live;
    public Long clock;
    public Long clockFrom;
    public Long clockTo;
    public Long zeroClock;

    /**
     * Leaves every field null; callers assign only the criteria they want.
     */
    public FenteMexItemCourseSkuOptionValueFilterImpl() {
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
        // For example, id = {"a", "b"} writes 2, "a", "b", and an empty array writes only 0, which
        // the reader turns back into an empty array rather than null.
        if (id != null) {
            dest.writeInt(id.length);
            for (String value : id)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idFenteMexItemCourseSku != null) {
            dest.writeInt(idFenteMexItemCourseSku.length);
            for (String value : idFenteMexItemCourseSku)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idOptionValue != null) {
            dest.writeInt(idOptionValue.length);
            for (String value : idOptionValue)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        if (idFenteMexItem != null) {
            dest.writeInt(idFenteMexItem.length);
            for (String value : idFenteMexItem)
                dest.writeValue(value);
        } else
            dest.writeInt(-1);
        dest.writeValue(live);
        dest.writeValue(clock);
        dest.writeValue(clockFrom);
        dest.writeValue(clockTo);
        dest.writeValue(zeroClock);
    }

    /**
     * Builds the filter through the public constructor and assigns each field in the exact order
     * writeToParcel wrote it.
     */
    public static final Parcelable.Creator<FenteMexItemCourseSkuOptionValueFilterImpl> CREATOR = new Parcelable.Creator<FenteMexItemCourseSkuOptionValueFilterImpl>() {
        @Override
        public FenteMexItemCourseSkuOptionValueFilterImpl createFromParcel(Parcel in) {
            FenteMexItemCourseSkuOptionValueFilterImpl filter = new FenteMexItemCourseSkuOptionValueFilterImpl();
            // A size of -1 skips the block and leaves the field null; 0 allocates an empty array.
            int idSize = in.readInt();
            if (idSize >= 0) {
                filter.id = new String[idSize];
                for (int i = 0; i < idSize; i++)
                    filter.id[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idFenteMexItemCourseSkuSize = in.readInt();
            if (idFenteMexItemCourseSkuSize >= 0) {
                filter.idFenteMexItemCourseSku = new String[idFenteMexItemCourseSkuSize];
                for (int i = 0; i < idFenteMexItemCourseSkuSize; i++)
                    filter.idFenteMexItemCourseSku[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idOptionValueSize = in.readInt();
            if (idOptionValueSize >= 0) {
                filter.idOptionValue = new String[idOptionValueSize];
                for (int i = 0; i < idOptionValueSize; i++)
                    filter.idOptionValue[i] = (String) in.readValue(String.class.getClassLoader());
            }
            int idFenteMexItemSize = in.readInt();
            if (idFenteMexItemSize >= 0) {
                filter.idFenteMexItem = new String[idFenteMexItemSize];
                for (int i = 0; i < idFenteMexItemSize; i++)
                    filter.idFenteMexItem[i] = (String) in.readValue(String.class.getClassLoader());
            }
            // readValue returns null for the fields written as null, so the boxed types round-trip
            // unchanged.
            filter.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            filter.clock = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
            filter.clockTo = (Long) in.readValue(Long.class.getClassLoader());
            filter.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
            return filter;
        }

        @Override
        public FenteMexItemCourseSkuOptionValueFilterImpl[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new FenteMexItemCourseSkuOptionValueFilterImpl[size];
        }
    };
}
