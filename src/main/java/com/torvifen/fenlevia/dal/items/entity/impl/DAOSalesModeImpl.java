/*
 * Keeps one sales mode record as public mutable fields on top of the synchronized-entity base
 * state, exposes them through final getters, and carries them across Android Parcels.
 * writeToParcel has the base class write its state first and then appends the six own fields.
 * CREATOR mirrors this: the Parcel constructor consumes the base state, then the six fields are
 * read back in the same order. Any change to the field list has to be made at the same position in
 * both places.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOSalesMode;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOSalesModeImpl extends DAOSynchronizedEntityImpl implements DAOSalesMode {

    public String id;

    public String description;

    public Boolean local;

    public String salesModeType;

    public String idDepartment;

    public String externalId;

    /**
     * Passes only the sync values to the base class, so all six own fields start null until they
     * are assigned directly.
     */
    public DAOSalesModeImpl(Long syncId, Date date, Boolean locked) {
        super(syncId, date, locked);
    }

    public DAOSalesModeImpl() {
        super();
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final Boolean getLocal() {
        return local;
    }

    @Override
    public final String getSalesModeType() {
        return salesModeType;
    }

    @Override
    public final String getIdDepartment() {
        return idDepartment;
    }

    @Override
    public final String getExternalId() {
        return externalId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The base state has to come first because the Parcel constructor reads it before CREATOR
        // reads anything else. writeValue tags every value with its type, so a null local or
        // description is read back as null rather than as false or an empty string.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.description);
        dest.writeValue(this.local);
        dest.writeValue(this.salesModeType);
        dest.writeValue(this.idDepartment);
        dest.writeValue(this.externalId);
    }

    /**
     * Reads only the base state; called on its own, it leaves every own field null, so rebuild
     * objects through CREATOR.
     */
    public DAOSalesModeImpl(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DAOSalesMode> CREATOR = new Parcelable.Creator<DAOSalesMode>() {
        @Override
        public final DAOSalesMode createFromParcel(Parcel source) {
            // The constructor restores the base state; own fields follow in write order
            DAOSalesModeImpl impl = new DAOSalesModeImpl(source);
            impl.id = (String) source.readValue(String.class.getClassLoader());
            impl.description = (String) source.readValue(String.class.getClassLoader());
            impl.local = (Boolean) source.readValue(Boolean.class.getClassLoader());
            impl.salesModeType = (String) source.readValue(String.class.getClassLoader());
            impl.idDepartment = (String) source.readValue(String.class.getClassLoader());
            impl.externalId = (String) source.readValue(String.class.getClassLoader());
            return impl;
        }
        @Override
        public final DAOSalesMode[] newArray(int size) { return new DAOSalesMode[size]; }
    };

}
