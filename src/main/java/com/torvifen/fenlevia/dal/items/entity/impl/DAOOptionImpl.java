/*
 * Stores an option record with its id, a description, a localized description, an external id and
 * a local flag, plus the sync state inherited from the superclass, and parcels it for Android.
 * createFromParcel relies on the superclass parcel constructor to read the inherited data, then
 * reads the five fields in the same order writeToParcel writes them.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOOption;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOOptionImpl extends DAOSynchronizedEntityImpl implements DAOOption {

    public static final Parcelable.Creator<DAOOption> CREATOR = new Parcelable.Creator<DAOOption>() {

        public DAOOption createFromParcel(Parcel parcel) {
            // The superclass values are consumed here, before the field reads below.
            DAOOptionImpl daoOption = new DAOOptionImpl(parcel);
            daoOption.id = (String) parcel.readValue(String.class.getClassLoader());
            daoOption.description = (String) parcel.readValue(String.class.getClassLoader());
            daoOption.local = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            daoOption.externalId = (String) parcel.readValue(String.class.getClassLoader());
            // Both description and localizedDescription are kept as given; nothing here chooses
            // between them.
            daoOption.localizedDescription = (String) parcel.readValue(String.class.getClassLoader());
            return daoOption;
        }

        public DAOOption[] newArray(int supportedSize) {
            return new DAOOption[supportedSize];
        }

    };
    public String id;
    public String description;
    public Boolean local;
    public String externalId;
    public String localizedDescription;

    public DAOOptionImpl() {
    }

    public DAOOptionImpl(Parcel parcel) {
        super(parcel);
    }

    /**
     * internalId, date and isPdvActive are passed to the superclass as its first, second and third
     * arguments; the remaining arguments fill the fields declared here.
     */
    public DAOOptionImpl(Boolean local, Boolean isPdvActive,Long internalId, String id, String description, String externalId, String localizedDescription, Date date) {
        super(internalId, date, isPdvActive);
        this.id = id;
        this.description = description;
        this.local = local;
        this.externalId = externalId;
        this.localizedDescription = localizedDescription;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is the wire format; createFromParcel must read the same
        // sequence or its casts fail.
        super.writeToParcel(parcel, flags);
        parcel.writeValue(this.id);
        parcel.writeValue(this.description);
        parcel.writeValue(this.local);
        parcel.writeValue(this.externalId);
        parcel.writeValue(this.localizedDescription);
    }

    @Override
    public int describeContents() {
        // No file descriptors are included, so this returns 0.
        return 0;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public Boolean getLocal() {
        return this.local;
    }

    @Override
    public String getExternalId() {
        return this.externalId;
    }

    @Override
    public String getLocalizedDescription() {
        return this.localizedDescription;
    }

}
