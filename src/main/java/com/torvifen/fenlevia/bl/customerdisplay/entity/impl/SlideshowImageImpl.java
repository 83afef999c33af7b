/*
 * Links an image to a slideshow at a position, keeping the slideshow id, the image id, an optional
 * embedded Image and the position on top of the synchronized-entity fields. It moves through
 * Android Parcels and the JSON mapping: writeToParcel writes the superclass part and then the four
 * fields, and the Parcel constructor reads them back in that same order. Each getter and setter
 * pair shares a JSON name and type, and setters return this for chaining.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customerdisplay.entity.Image;
import com.torvifen.fenlevia.bl.customerdisplay.entity.SlideshowImage;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Class that represent an object in the Backoffice
 */
@SuppressWarnings("WeakerAccess")
public class SlideshowImageImpl extends SynchronizedEntityImpl implements SlideshowImage {
    public static final Parcelable.Creator<SlideshowImage> CREATOR = new Parcelable.Creator<SlideshowImage>() {

        @Override
        public SlideshowImage createFromParcel(Parcel in) {
            return new SlideshowImageImpl(in);
        }

        @Override
        public SlideshowImage[] newArray(int i) {
            return new SlideshowImage[i];
        }
    };
    private String mIdSlideshow; /** Image Slideshow id */
    private String mIdImage; /** Image id */
    /**
     * Nothing here keeps mImage and mIdImage in agreement; each setter changes only its own field.
     */
    private Image mImage;
    private Integer mPosition; /** Image position in slideshow */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(mIdSlideshow);
        dest.writeValue(mIdImage);
        // Written as a value so a null image is kept; the reader uses the Image class loader to
        // resolve the concrete class recorded in the parcel.
        dest.writeValue(mImage);
        dest.writeValue(mPosition);
    }

    public SlideshowImageImpl(String idSlideshow, String idImage, Image image, Integer position,
                          Long id, Date timestamp, Boolean deleted,
                          Long version, String uuid) {
        super(id, timestamp, deleted, version, uuid);
        mIdSlideshow = idSlideshow;
        mIdImage = idImage;
        mImage = image;
        mPosition = position;
    }

    public SlideshowImageImpl(Parcel in) {
        super(in);
        mIdSlideshow = (String) in.readValue(String.class.getClassLoader());
        mIdImage = (String) in.readValue(String.class.getClassLoader());
        mImage = (Image) in.readValue(Image.class.getClassLoader());
        // Position is an Integer, so null survives the round trip; it must stay last to match
        // writeToParcel.
        mPosition = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /* SETTER/GETTER */
    @JSONElement(name = "idSlideshow", type = String.class)
    @Override
    public String getIdSlideshow() {
        return mIdSlideshow;
    }

    @JSONElement(name = "idImage", type = String.class)
    @Override
    public String getIdImage() {
        return mIdImage;
    }

    /**
     * The JSON mapping names ImageImpl as the concrete type for this Image-typed property.
     */
    @JSONElement(name = "image", type = ImageImpl.class)
    @Override
    public Image getImage() {
        return mImage;
    }

    @JSONElement(name = "position", type = Integer.class)
    @Override
    public Integer getPosition() {
        // Returns null when no position was set, since the field is an Integer with no default.
        return mPosition;
    }

    @JSONElement(name = "idSlideshow", type = String.class)
    @Override
    public SlideshowImage setIdSlideshow(String idSlideshow) {
        mIdSlideshow = idSlideshow;
        return this;
    }

    @JSONElement(name = "idImage", type = String.class)
    @Override
    public SlideshowImage setIdImage(String idImage) {
        mIdImage = idImage;
        return this;
    }

    @JSONElement(name = "image", type = ImageImpl.class)
    @Override
    public SlideshowImage setImage(Image image) {
        mImage = image;
        return this;
    }

    @JSONElement(name = "position", type = Integer.class)
    @Override
    public SlideshowImage setPosition(Integer position) {
        mPosition = position;
        return this;
    }

    /**
     * Constructor
     */
    public SlideshowImageImpl() {
        // Do nothing
    }
}
