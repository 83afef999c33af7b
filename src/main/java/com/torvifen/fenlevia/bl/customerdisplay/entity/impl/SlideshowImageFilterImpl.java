/*
 * Holds a filter over slideshow images in public fields: an array of image ids, an array of
 * slideshow ids and a live flag, copied through Android Parcels by hand. writeToParcel emits each
 * array as a count followed by its entries, using -1 for a null array, and then the live value.
 * CREATOR reads the same three parts in the same order. Swapping the two arrays on one side only
 * would silently exchange their contents.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customerdisplay.entity.SlideshowImageFilter;

public class SlideshowImageFilterImpl implements SlideshowImageFilter {
    public static final Parcelable.Creator<SlideshowImageFilter> CREATOR = new Parcelable.Creator<SlideshowImageFilter>() {

        @Override
        public SlideshowImageFilter createFromParcel(Parcel in) {
            SlideshowImageFilterImpl v = new SlideshowImageFilterImpl(0);

            int size = in.readInt();
            if(size >= 0) {
                v.ids = new String[size];
                for (int i = 0; i < size; i++) {
                    v.ids[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            // Reuses size for the second array; each count must be read right after the previous
            // array's entries, since this layout carries no field names.
            size = in.readInt();
            if(size >= 0) {
                v.idsSlideshow = new String[size];
                for (int i = 0; i < size; i++) {
                    v.idsSlideshow[i] = (String) in.readValue(String.class.getClassLoader());
                }
            }

            v.live = (Boolean) in.readValue(Boolean.class.getClassLoader());

            return v;
        }

        @Override
        public SlideshowImageFilter[] newArray(int i) {
            return new SlideshowImageFilter[i];
        }
    };

    public String[] ids;

    public String[] idsSlideshow;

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
        // A null idsSlideshow writes -1 even when ids is set; for example, ids {"x"} with no
        // slideshow ids gives 1, "x", -1, then live.
        if(idsSlideshow != null) {
            dest.writeInt(idsSlideshow.length);
            for (String idSlideshow : idsSlideshow) {
                dest.writeValue(idSlideshow);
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
    public final String[] getIdSlideshow() {
        return idsSlideshow;
    }

    @Override
    public final Boolean getLive() {
        return live;
    }

    /**
     * Constructor
     */
    public SlideshowImageFilterImpl() {
        // Do nothing
    }

    /**
     * Constructor used when restoring from a parcel; the argument is ignored
     */
    public SlideshowImageFilterImpl(int marker) {
        // Do nothing
    }
}
