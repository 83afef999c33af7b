/*
 * Holds a DAOCoverCharge's five own values on top of the sync state kept by
 * DAOSynchronizedEntityImpl, and moves both through an Android Parcel. writeToParcel lets the
 * superclass write first and then writes id, description, price, idDepartment and
 * localizedDescription. CREATOR mirrors this: it builds the object with the Parcel constructor,
 * which hands the parcel to the superclass, and then reads the five values in the same order.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAOCoverCharge;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOCoverChargeImpl extends DAOSynchronizedEntityImpl implements DAOCoverCharge {
    public static final Parcelable.Creator<DAOCoverCharge> CREATOR = new Parcelable.Creator<DAOCoverCharge>() {
        @Override
        public final DAOCoverCharge createFromParcel(Parcel in) {
            DAOCoverChargeImpl instance = new DAOCoverChargeImpl(in);
            // Load instance fields.
            instance.id = (String)in.readValue(String.class.getClassLoader());
            instance.description = (String)in.readValue(String.class.getClassLoader());
            instance.price = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.idDepartment = (String)in.readValue(String.class.getClassLoader());
            instance.localizedDescription = (String)in.readValue(String.class.getClassLoader());
            // Return instance.
            return instance;
        }


        @Override
        public final DAOCoverCharge[] newArray(int size) {
            return new DAOCoverCharge[size];
        }
    };



    /**
     * The declaration order here differs from the parcel order, where id comes first. Only the
     * order shared by writeToParcel and CREATOR matters.
     */
    public String description;
    public String id;
    public BigDecimal price;
    public String idDepartment;
    public String localizedDescription;

    public DAOCoverChargeImpl() {

    }

    /**
     * Fills every field at once. The trailing syncId, syncTime and syncUpdate go to the superclass
     * constructor, and the rest are stored as given with no checks, so nulls are kept.
     */
    public DAOCoverChargeImpl(String id, String description, BigDecimal price, String idDepartment, String localizedDescription, Long syncId, Date syncTime, Boolean syncUpdate) {
        super(syncId, syncTime, syncUpdate);
        this.id = id;
        this.description = description;
        this.price = price;
        this.idDepartment = idDepartment;
        this.localizedDescription = localizedDescription;
    }

    /**
     * Only lets the superclass consume its part of the parcel. CREATOR reads the own fields
     * afterwards, so calling this constructor alone leaves them null.
     */
    public DAOCoverChargeImpl(Parcel in) {
        super(in);
    }

    @Override
    public final String getDescription() {
        return description;
    }


    @Override
    public final String getId() {
        return id;
    }


    @Override
    public final BigDecimal getPrice() {
        return price;

    }


    @Override
    public final String getIdDepartment() {
        return idDepartment;

    }


    @Override
    public final String getLocalizedDescription() {
        return localizedDescription;

    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(this.id);
        out.writeValue(this.description);
        out.writeValue(this.price);
        out.writeValue(this.idDepartment);
        out.writeValue(this.localizedDescription);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
