/*
 * Holds two optional String arrays as a filter and passes them between Android components as a
 * Parcelable. Each array is written as its length and then its items, or as -1 when null, and
 * CREATOR reads them back in the same order.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPaymentFilter;

public class ReconciliationTaxPaymentFilterImpl implements ReconciliationTaxPaymentFilter {

    public String[] firstValues;
    public String[] secondValues;

    public ReconciliationTaxPaymentFilterImpl() {

        super();
    }

    // Same as the no-argument constructor; the argument is ignored.
    public ReconciliationTaxPaymentFilterImpl(int ignored) {}

    @Override
    public final int describeContents() {

        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        // writeValue writes null entries inside an array as null markers, and they come back as
        // null.
        if(firstValues != null) {
            dest.writeInt(firstValues.length);
            for(String value : firstValues) {
                dest.writeValue(value);
            }

        } else {
            dest.writeInt(-1);
        }

        if(secondValues != null) {
            dest.writeInt(secondValues.length);
            for(String value : secondValues) {
                dest.writeValue(value);
            }

        } else {
            dest.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<ReconciliationTaxPaymentFilter> CREATOR = new Parcelable.Creator<ReconciliationTaxPaymentFilter>() {

        @Override
        public ReconciliationTaxPaymentFilter createFromParcel(Parcel source) {

            // Each array is rebuilt by size: -1 leaves the field null, 0 gives an empty array, and
            // 2 reads two strings into a new String[2].
            ReconciliationTaxPaymentFilterImpl filter = new ReconciliationTaxPaymentFilterImpl(0);
            int firstValues = source.readInt();
            if(firstValues >= 0) {
                filter.firstValues = new String[firstValues];
                for(int i = 0; i < firstValues; ++i) {
                    filter.firstValues[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }


            // Read after firstValues, matching the write order.
            int secondValues = source.readInt();
            if(secondValues >= 0) {
                filter.secondValues = new String[secondValues];
                for(int i = 0; i < secondValues; ++i) {
                    filter.secondValues[i] = (String) source.readValue(String.class.getClassLoader());
                }
            }

            return filter;
        }

        @Override
        public ReconciliationTaxPaymentFilter[] newArray(int size) {

            return new ReconciliationTaxPaymentFilter[size];
        }
    };
}
