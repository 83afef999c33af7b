/*
 * Holds one item image row in public fields and copies it through an Android Parcel. The base
 * class handles the sync state first, then id, idItem, imageUrl and position are written, and
 * CREATOR reads them back in the same order.
 */
package com.torvifen.fenlevia.dal.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemImage;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOItemImage
 */
public class DAOItemImageImpl extends DAOSynchronizedEntityImpl implements DAOItemImage {

    public String id;
    public String idItem;
    public String imageUrl;
    public Integer position;

    /**
     * All fields start null, sync state included.
     */
    public DAOItemImageImpl() {
    }

    /**
     * Reads just the sync state; CREATOR reads the row's own four values afterwards.
     */
    public DAOItemImageImpl(Parcel in) {
        super(in);
    }

    public DAOItemImageImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdItem() {
        return idItem;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public Integer getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay first: the reading side consumes the sync values in the constructor before any
        // row field.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idItem);
        out.writeValue(imageUrl);
        out.writeValue(position);
    }

    public static final Parcelable.Creator<DAOItemImage> CREATOR = new Parcelable.Creator<DAOItemImage>() {
        public DAOItemImageImpl createFromParcel(Parcel in) {
            DAOItemImageImpl row = new DAOItemImageImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idItem = (String) in.readValue(String.class.getClassLoader());
            row.imageUrl = (String) in.readValue(String.class.getClassLoader());
            // Null values survive the round trip, so a missing position stays null.
            row.position = (Integer) in.readValue(Integer.class.getClassLoader());
            return row;
        }

        public DAOItemImage[] newArray(int size) {
            return new DAOItemImage[size];
        }
    };
}
