/*
 * Holds filter values for sku option values in public fields: three optional string arrays for
 * ids, codes and descriptions, a local flag, and a since/until timestamp pair. The fields are set
 * directly, and writeToParcel and CREATOR encode them in the same fixed order, so any change to
 * one must be matched in the other.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.SkuOptionValueFilter;

public class SkuOptionValueFilterImpl implements SkuOptionValueFilter
{
    public String[] ids;
    public String[] codes;
    public String[] descriptions;
    public Boolean local;
    public Long sinceTimestamp;
    public Long untilTimestamp;

    public SkuOptionValueFilterImpl()
    {
    }

    /**
     * CREATOR builds instances through this overload and then fills the fields read from the
     * Parcel.
     */
    public SkuOptionValueFilterImpl(int i)
    {
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // Each array is written as its length followed by each entry. A null array writes -1, so
        // null and empty arrays stay distinct.
        if (ids != null)
        {
            dest.writeInt(ids.length);
            for (String d : ids)
            {
                dest.writeValue(d);
            }
        }
        else
        {
            dest.writeInt(-1);
        }

        if (codes != null)
        {
            dest.writeInt(codes.length);
            for (String d : codes)
            {
                dest.writeValue(d);
            }
        }
        else
        {
            dest.writeInt(-1);
        }

        if (descriptions != null)
        {
            dest.writeInt(descriptions.length);
            for (String d : descriptions)
            {
                dest.writeValue(d);
            }
        }
        else
        {
            dest.writeInt(-1);
        }

        // Boxed values go through writeValue, so a null local flag or null timestamp survives the
        // round trip.
        dest.writeValue(local);
        dest.writeValue(sinceTimestamp);
        dest.writeValue(untilTimestamp);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SkuOptionValueFilter> CREATOR = new Parcelable.Creator<SkuOptionValueFilter>()
    {
        @Override
        public SkuOptionValueFilter createFromParcel(Parcel in)
        {
            SkuOptionValueFilterImpl ret = new SkuOptionValueFilterImpl(0);

            // With size -1 the array stays null, and the loop below runs zero times because 0 < -1
            // is false.
            int size = in.readInt();
            if (size >= 0)
            {
                ret.ids = new String[size];
            }

            for (int i = 0; i < size; ++i)
            {
                ret.ids[i] = (String) in.readValue(String.class.getClassLoader());
            }

            size = in.readInt();
            if (size >= 0)
            {
                ret.codes = new String[size];
            }
            for (int i = 0; i < size; ++i)
            {
                ret.codes[i] = (String) in.readValue(String.class.getClassLoader());
            }
            size = in.readInt();
            if (size >= 0)
            {
                ret.descriptions = new String[size];
            }
            for (int i = 0; i < size; ++i)
            {
                ret.descriptions[i] = (String) in.readValue(String.class.getClassLoader());
            }

            // The three scalar reads follow the arrays, in the same order as the writes.
            ret.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            ret.sinceTimestamp = (Long) in.readValue(Long.class.getClassLoader());
            ret.untilTimestamp = (Long) in.readValue(Long.class.getClassLoader());

            return ret;
        }

        @Override
        public SkuOptionValueFilter[] newArray(int size)
        {
            return new SkuOptionValueFilter[size];
        }
    };
}
