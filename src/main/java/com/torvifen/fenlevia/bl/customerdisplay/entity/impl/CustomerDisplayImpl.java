/*
 * Holds a customer display entity's description, pairing code and feature list on top of the
 * synchronized-entity fields, and moves it through Android Parcels and the JSON mapping. Writing
 * and reading go through writeToParcel and the Parcel constructor. After the superclass part, both
 * must handle the fields in the same order: description, pairing code, then a feature count
 * followed by each feature. Each annotated getter and setter pair shares a name and type per
 * property, and setters return the same instance so calls can be chained.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplay;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeature;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Class that represent an object in Customer Display client app
 */
@SuppressWarnings("WeakerAccess")
public class CustomerDisplayImpl extends SynchronizedEntityImpl implements CustomerDisplay {
    /**
     * Rebuilds an entity through the Parcel constructor; newArray only allocates an array of nulls
     * of the requested length.
     */
    public static final Parcelable.Creator<CustomerDisplay> CREATOR = new Parcelable.Creator<CustomerDisplay>() {

        @Override
        public CustomerDisplay createFromParcel(Parcel in) {
            return new CustomerDisplayImpl(in);
        }

        @Override
        public CustomerDisplay[] newArray(int i) {
            return new CustomerDisplay[i];
        }
    };
    private String mDescription; /** Display description */
    private String mPairingCode; /** Pairing Code */
    /**
     * Null and empty stay distinct across a parcel: null is written as count -1 and comes back
     * null, while an empty list is written as 0 and comes back as an empty list.
     */
    private List<CustomerDisplayFeature> mFeatures; /** Features */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first because the Parcel constructor calls super(in) before
        // reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
        dest.writeValue(mPairingCode);
        if(mFeatures != null) {
            dest.writeInt(mFeatures.size());
            for (CustomerDisplayFeature feature : mFeatures) {
                dest.writeValue(feature);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    public CustomerDisplayImpl(String description, String pairingCode,
                               List<CustomerDisplayFeature> features, Long id,
                               Date timestamp, Boolean deleted,
                               Long version, String uuid) {
        super(id, timestamp, deleted, version, uuid);
        mDescription = description;
        mPairingCode = pairingCode;
        mFeatures = features;
    }

    public CustomerDisplayImpl(Parcel in) {
        super(in);
        mDescription = (String) in.readValue(String.class.getClassLoader());
        mPairingCode = (String) in.readValue(String.class.getClassLoader());
        int featuresSize = in.readInt();
        if(featuresSize >= 0) {
            // The restored list is always a LinkedList, whatever list type was written; for a
            // count of 3, three values are read in order and appended.
            mFeatures = new LinkedList<>();
            for(int i=0; i < featuresSize; i++) {
                mFeatures.add((CustomerDisplayFeature) in.readValue(CustomerDisplayFeature.class.getClassLoader()));
            }
        }
    }

    /* SETTER/GETTER */
    @JSONElement(name = "description", type = String.class)
    @Override
    public String getDescription() {
        return mDescription;
    }

    @JSONElement(name = "pairingCode", type = String.class)
    @Override
    public String getPairingCode() {
        return mPairingCode;
    }

    @JSONElement(name = "features", generic = CustomerDisplayFeatureImpl.class, type = ArrayList.class)
    @Override
    public List<CustomerDisplayFeature> getFeatures() {
        // Returns the stored list itself, so changes made by the caller alter this entity.
        return mFeatures;
    }

    @JSONElement(name = "description", type = String.class)
    @Override
    public CustomerDisplay setDescription(String description) {
        mDescription = description;
        return this;
    }

    @JSONElement(name = "pairingCode", type = String.class)
    @Override
    public CustomerDisplay setPairingCode(String pairingCode) {
        mPairingCode = pairingCode;
        return this;
    }

    @JSONElement(name = "features", generic = CustomerDisplayFeatureImpl.class, type = ArrayList.class)
    @Override
    public CustomerDisplay setFeatures(List<CustomerDisplayFeature> features) {
        mFeatures = features;
        return this;
    }


    /**
     * Constructor
     */
    public CustomerDisplayImpl() {
        // Do nothing
    }
}
