/*
 * Concrete parked bill. The base class supplies the synchronized entity state, and this class adds
 * the description. The description is reached both through the annotated getter and setter used
 * for JSON mapping and through the parcel round trip.
 */
package com.torvifen.fenlevia.bl.fentemex.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fentemex.entity.FenteMex;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Synced parked bill. The parcel holds the sync state first, then the description.
 */
public class FenteMexImpl extends SynchronizedEntityImpl implements FenteMex {

    /**
     * Nullable; writeValue and readValue carry a null description through the parcel unchanged.
     */
    private String mDescription;

    public FenteMexImpl() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them,
     * after the sync state that super(in) reads.
     */
    public FenteMexImpl(Parcel in) {
        super(in);
        mDescription = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public FenteMex setDescription(String description) {
        mDescription = description;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super call must stay first, because the constructor reads the base state before the
        // description; writing the description first would shift every read.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
    }

    /**
     * Typed to the FenteMex interface, though every object it creates is a FenteMexImpl.
     */
    public static final Parcelable.Creator<FenteMex> CREATOR = new Parcelable.Creator<FenteMex>() {
        @Override
        public FenteMex createFromParcel(Parcel in) {
            return new FenteMexImpl(in);
        }

        @Override
        public FenteMex[] newArray(int size) {
            return new FenteMex[size];
        }
    };
}
