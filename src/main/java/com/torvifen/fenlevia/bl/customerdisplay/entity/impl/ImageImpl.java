/*
 * Holds an image entity's URL on top of the synchronized-entity fields and moves it through
 * Android Parcels and the JSON mapping. The Parcel constructor reads the superclass part and then
 * the URL, matching the order writeToParcel writes them, so a field added to one must be added to
 * the other at the same point. The getter and setter share the "imageUrl" name and type, and the
 * setter returns this for chaining.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customerdisplay.entity.Image;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Class that represent an object in the Backoffice
 */
@SuppressWarnings("WeakerAccess")
public class ImageImpl extends SynchronizedEntityImpl implements Image {
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {

        @Override
        public Image createFromParcel(Parcel in) {
            return new ImageImpl(in);
        }

        @Override
        public Image[] newArray(int i) {
            return new Image[i];
        }
    };
    private String mImageUrl; /** Image URL */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Written after the superclass fields, and written as a value so a null URL is kept.
        dest.writeValue(mImageUrl);
    }

    public ImageImpl(String imageUrl, Long id,
                     Date timestamp, Boolean deleted,
                     Long version, String uuid) {
        super(id, timestamp, deleted, version, uuid);
        mImageUrl = imageUrl;
    }

    public ImageImpl(Parcel in) {
        super(in);
        mImageUrl = (String) in.readValue(String.class.getClassLoader());
    }

    @JSONElement(name = "imageUrl", type = String.class)
    @Override
    public String getImageUrl() {
        return mImageUrl;
    }



    @JSONElement(name = "imageUrl", type = String.class)
    @Override
    public Image setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        return this;
    }



    /**
     * Constructor
     */
    public ImageImpl() {
        // Do nothing
    }
}
