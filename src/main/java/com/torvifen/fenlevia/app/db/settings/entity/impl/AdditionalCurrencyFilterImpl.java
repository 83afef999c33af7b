/*
 * Holds a filter made of an optional array of string ids and an optional live flag, with annotated
 * getter and setter pairs for the JSON serializer and a Parcel format for Android transport.
 * writeToParcel writes a length prefix, then each id, then the flag. CREATOR reads these back in
 * the same order, so the two methods must change together.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrencyFilter;

import org.daltelin.framework.serialization.JSONElement;

/**
 * AdditionalCurrencyFilter Parcelable Implementation.
 */

public class AdditionalCurrencyFilterImpl implements AdditionalCurrencyFilter {

    public String[] ids;
    public Boolean live;

    public AdditionalCurrencyFilterImpl() {}

    @JSONElement(name = "id", type = String[].class)
    @Override
    public String[] getId() {
        return ids;
    }

    @JSONElement(name = "live", type = Boolean.class)
    @Override
    public Boolean getLive() {
        return live;
    }

    @JSONElement(name = "id", type = String[].class)
    @Override
    public AdditionalCurrencyFilter setId(String[] id) {
        ids = id;
        return this;
    }

    @JSONElement(name = "live", type = Boolean.class)
    @Override
    public AdditionalCurrencyFilter setLive(Boolean live) {
        this.live = live;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A length of -1 marks a null array, so it stays distinct from an empty one: null writes
        // -1, {} writes 0, and {"a","b"} writes 2 followed by "a" and "b".
        int size = ids != null ? ids.length : -1;
        parcel.writeInt(size);
        if (ids != null)
            for (String id : ids)
                parcel.writeValue(id);
        parcel.writeValue(live);
    }

    public static final Parcelable.Creator<AdditionalCurrencyFilter> CREATOR = new Parcelable.Creator<AdditionalCurrencyFilter>() {

        @Override
        public AdditionalCurrencyFilter createFromParcel(Parcel parcel) {
            AdditionalCurrencyFilter filter = new AdditionalCurrencyFilterImpl();
            int size = parcel.readInt();
            // A negative length skips setId, which leaves ids null on the rebuilt filter, as it
            // was on the writing side. A length of 0 gives an empty array.
            if (size >= 0) {
                String[] ids = new String[size];
                for (int i = 0; i < size; i++)
                    ids[i] = (String) parcel.readValue(String.class.getClassLoader());
                filter.setId(ids);
            }
            // The flag is read only after every id has been read, because writeToParcel puts it
            // after the array.
            Boolean live = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            filter.setLive(live);
            return filter;
        }

        @Override
        public AdditionalCurrencyFilter[] newArray(int size) {
            return new AdditionalCurrencyFilter[size];
        }
    };
}
