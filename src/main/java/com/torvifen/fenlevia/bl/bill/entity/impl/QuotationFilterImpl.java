/*
 * Wraps an optional array of quotation identifiers and makes it Parcelable. The array is written
 * with a length prefix, so null and empty stay distinct after a round trip.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.QuotationFilter;

public class QuotationFilterImpl implements QuotationFilter {

    public String[] ids;

    public QuotationFilterImpl() {}

    // Used by CREATOR when restoring from a Parcel
    public QuotationFilterImpl(int i) {}

    /**
     * Returns the array itself, so changes a caller makes to its elements are seen by this filter.
     */
    @Override
    public final String[] getId() {
        return ids;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes the length first and then each identifier. For example ["a","b"] becomes 2, "a",
        // "b", and an empty array becomes a single 0.
        if (ids != null) {
            dest.writeInt(ids.length);
            for (String id : ids) {
                dest.writeValue(id);
            }
        } else {
            // -1 marks a null array, which createFromParcel restores as null.
            dest.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<QuotationFilter> CREATOR = new Parcelable.Creator<QuotationFilter>() {
        @Override
        public QuotationFilter createFromParcel(Parcel in) {
            QuotationFilterImpl instance = new QuotationFilterImpl(0);
            int idsSize = in.readInt();
            // Any negative size leaves ids null. A size of 0 yields an empty array.
            if (idsSize >= 0) {
                instance.ids = new String[idsSize];
                for (int i = 0; i < idsSize; i++) {
                    instance.ids[i] = (String) in.readValue((String.class.getClassLoader()));
                }
            }
            return instance;
        }

        @Override
        public QuotationFilter[] newArray(int size) {
            return new QuotationFilter[size];
        }
    };
}
