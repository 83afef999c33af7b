/*
 * Holds a slideshow entity's description on top of the synchronized-entity fields and moves it
 * through Android Parcels and the JSON mapping. writeToParcel writes the superclass part and then
 * the description. The Parcel constructor reads super(in) first and the description after, so the
 * two orders must stay in step. The description getter and setter share the same JSON name and
 * type, and the setter returns this for chaining.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customerdisplay.entity.Slideshow;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Class that represent an object in the Backoffice
 */
@SuppressWarnings("WeakerAccess")
public class SlideshowImpl extends SynchronizedEntityImpl implements Slideshow {
    /**
     * CREATOR is the entry point Android uses to rebuild a Slideshow; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Slideshow> CREATOR = new Parcelable.Creator<Slideshow>() {

        @Override
        public Slideshow createFromParcel(Parcel in) {
            return new SlideshowImpl(in);
        }

        @Override
        public Slideshow[] newArray(int i) {
            return new Slideshow[i];
        }
    };
    private String mDescription; /** Slideshow description */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
    }

    public SlideshowImpl(String description,
                         Long id, Date timestamp,
                         Boolean deleted, Long version,
                         String uuid) {
        super(id, timestamp, deleted, version, uuid);
        mDescription = description;
    }

    public SlideshowImpl(Parcel in) {
        super(in);
        mDescription = (String) in.readValue(String.class.getClassLoader());
    }

    /* SETTER/GETTER */
    @JSONElement(name = "description", type = String.class)
    @Override
    public String getDescription() {
        return mDescription;
    }

    @JSONElement(name = "description", type = String.class)
    @Override
    public Slideshow setDescription(String description) {
        mDescription = description;
        return this;
    }

    /**
     * Constructor
     */
    public SlideshowImpl() {
        // Do nothing
    }
}
