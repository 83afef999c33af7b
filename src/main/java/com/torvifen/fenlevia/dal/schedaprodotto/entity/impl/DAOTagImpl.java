/*
 * Holds one tag row in public fields and copies it through an Android Parcel, writing the sync
 * state first and then id, value and local, which CREATOR reads back in the same sequence.
 */
package com.torvifen.fenlevia.dal.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOTag;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOTag
 */
public class DAOTagImpl extends DAOSynchronizedEntityImpl implements DAOTag {

    public String id;
    public String value;
    /**
     * Boxed, so it can be null as well as true or false, and a null survives a parcel round trip.
     */
    public Boolean local;

    public DAOTagImpl() {
    }

    public DAOTagImpl(Parcel in) {
        super(in);
    }

    public DAOTagImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getValue() {
        return value;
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
        // Stays before the row fields because the Parcel constructor reads the sync values first.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(value);
        out.writeValue(local);
    }

    public static final Parcelable.Creator<DAOTag> CREATOR = new Parcelable.Creator<DAOTag>() {
        public DAOTagImpl createFromParcel(Parcel in) {
            DAOTagImpl row = new DAOTagImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.value = (String) in.readValue(String.class.getClassLoader());
            // Read as Boolean, matching writeValue of the boxed local field.
            row.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return row;
        }

        public DAOTag[] newArray(int size) {
            return new DAOTag[size];
        }
    };
}
