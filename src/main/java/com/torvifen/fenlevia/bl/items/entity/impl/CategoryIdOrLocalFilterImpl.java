/*
 * Pairs an array of category ids with a local flag. It writes them to a Parcel as a
 * length-prefixed id array, with -1 standing for null, followed by the flag, and CREATOR reads
 * them back in that order. It exposes only getters, so fields are set directly or by unparceling.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.CategoryIdOrLocalFilter;

public class CategoryIdOrLocalFilterImpl implements CategoryIdOrLocalFilter, Parcelable {

    public static final Creator<CategoryIdOrLocalFilter> CREATOR = new Creator<CategoryIdOrLocalFilter>() {
        @Override
        public CategoryIdOrLocalFilter createFromParcel(Parcel in) {
            CategoryIdOrLocalFilterImpl instance = new CategoryIdOrLocalFilterImpl();
            // A negative length leaves id null and zero yields an empty array, so null and empty
            // both survive the round trip.
            int idSize = in.readInt();
            if (idSize >= 0) {
                instance.id = new String[idSize];
                for (int i = 0; i < idSize; i++) {
                    instance.id[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            instance.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return instance;
        }

        @Override
        public CategoryIdOrLocalFilter[] newArray(int size) {
            return new CategoryIdOrLocalFilter[size];
        }
    };
    public String[] id;
    public Boolean local;

    public CategoryIdOrLocalFilterImpl() {
    }

    @Override
    public String[] getId() {
        return id;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (id != null) {
            out.writeInt(id.length);
            for (String val : id) {
                out.writeValue(val);
            }
        } else {
            out.writeInt(-1);
        }
        // local is written last through writeValue, so a null flag comes back as null rather than
        // false.
        out.writeValue(local);
    }
}
