/*
 * Holds a slideshow filter as an array of string ids and a live flag in public fields, and copies
 * it through Android Parcels without JSON mapping. Writing emits an id count, or -1 when the array
 * is null, then each id, then the live value; CREATOR reads in that same order, so the two must
 * change together.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customerdisplay.entity.SlideshowFilter;

public class SlideshowFilterImpl implements SlideshowFilter {
    public static final Parcelable.Creator<SlideshowFilter> CREATOR = new Parcelable.Creator<SlideshowFilter>() {

        @Override
        public SlideshowFilter createFromParcel(Parcel in) {
            // The ignored int argument selects the parcel-restoring constructor; the fields are
            // set directly afterwards.
            SlideshowFilterImpl v = new SlideshowFilterImpl(0);

            int size = in.readInt();
            // A negative count leaves ids null, so -1 restores null while 0 restores an empty
            // array.
            if(size >= 0) {
                v.ids = new String[size];
                for (int i = 0; i < size; i++) {
                    v.ids[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            v.live = (Boolean) in.readValue(Boolean.class.getClassLoader());

            return v;
        }

        @Override
        public SlideshowFilter[] newArray(int i) {
            return new SlideshowFilter[i];
        }
    };

    public String[] ids;

    public Boolean live;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if(ids != null) {
            dest.writeInt(ids.length);
            for (String id : ids) {
                dest.writeValue(id);
            }
        } else {
            dest.writeInt(-1);
        }

        dest.writeValue(live);
    }

    @Override
    public final String[] getId() {
        return ids;
    }

    @Override
    public final Boolean getLive() {
        return live;
    }

    /**
     * Constructor
     */
    public SlideshowFilterImpl() {
        // Do nothing
    }

    /**
     * Constructor used when restoring from a parcel; the argument is ignored
     */
    public SlideshowFilterImpl(int marker) {
        // Do nothing
    }
}
