/*
 * Carries a filter of string ids plus a live flag and copies it through Android Parcels by hand,
 * with public fields and no JSON annotations. CREATOR and writeToParcel must agree on the layout:
 * an id count (-1 for a null array), each id, then the live value.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customerdisplay.entity.ImageFilter;

// NOT A JSON FILTER
public class ImageFilterImpl implements ImageFilter {
    public static final Parcelable.Creator<ImageFilter> CREATOR = new Parcelable.Creator<ImageFilter>() {

        @Override
        public ImageFilter createFromParcel(Parcel in) {
            // The int constructor only marks the parcel path; the fields are filled in directly
            // below.
            ImageFilterImpl v = new ImageFilterImpl(0);

            int size = in.readInt();
            if(size >= 0) {
                v.ids = new String[size];
                for (int i = 0; i < size; i++) {
                    v.ids[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }
            
            // Read with readValue, matching writeValue, so a null live flag survives the round
            // trip; for ids {"a","b"} and live true the parcel holds 2, "a", "b", true.
            v.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            
            return v;
        }

        @Override
        public ImageFilter[] newArray(int i) {
            return new ImageFilter[i];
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
    public ImageFilterImpl() {
        // Do nothing
    }

    /**
     * Constructor used when restoring from a parcel; the argument is ignored
     */
    public ImageFilterImpl(int marker) {
        // Do nothing
    }
}
