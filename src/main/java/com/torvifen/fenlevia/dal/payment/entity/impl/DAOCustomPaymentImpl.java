/*
 * Concrete custom payment row with public fields and Parcel support. Getters return the fields as
 * set, with no defaults. writeToParcel writes the parent sync fields, then the nine own fields in
 * declaration order. CREATOR uses the Parcel constructor for the parent part, then reads the nine
 * fields back in that same order, so the two methods must change together.
 */
package com.torvifen.fenlevia.dal.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOCollectableType;
import com.torvifen.fenlevia.dal.payment.entity.DAOCustomPayment;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOCustomPayment
 */
public class DAOCustomPaymentImpl extends DAOSynchronizedEntityImpl implements DAOCustomPayment {

    public String id;
    public String description;
    /**
     * Boxed flags, so null, true and false are all preserved through parcelling.
     */
    public Boolean changeEnabled;
    /**
     * The enum travels through writeValue as a Serializable and returns as the same constant, or
     * null.
     */
    public DAOCollectableType collectableType;
    public Boolean local;
    public String externalId;
    public String paymentSystem;
    public Boolean paymentGateway;
    public String localizedDescription;

    /**
     * Empty row; every field stays null until assigned.
     */
    public DAOCustomPaymentImpl() {
    }

    /**
     * Reads only the parent sync fields; the own fields are filled by CREATOR right after.
     */
    public DAOCustomPaymentImpl(Parcel in) {
        super(in);
    }

    /**
     * Sets only sync metadata; the payment fields are assigned separately.
     */
    public DAOCustomPaymentImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Boolean getChangeEnabled() {
        return changeEnabled;
    }

    @Override
    public DAOCollectableType getCollectableType() {
        return collectableType;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public String getExternalId() {
        return externalId;
    }

    @Override
    public String getPaymentSystem() {
        return paymentSystem;
    }

    @Override
    public Boolean getPaymentGateway() {
        return paymentGateway;
    }

    @Override
    public String getLocalizedDescription() {
        return localizedDescription;
    }

    /**
     * Zero: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent part must come first, because the Parcel constructor reads it before CREATOR
        // reads anything else.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(description);
        out.writeValue(changeEnabled);
        out.writeValue(collectableType);
        out.writeValue(local);
        out.writeValue(externalId);
        out.writeValue(paymentSystem);
        out.writeValue(paymentGateway);
        out.writeValue(localizedDescription);
    }

    /**
     * Declared on the interface but returning the implementation, so the public fields can be set
     * directly.
     */
    public static final Parcelable.Creator<DAOCustomPayment> CREATOR = new Parcelable.Creator<DAOCustomPayment>() {
        public DAOCustomPaymentImpl createFromParcel(Parcel in) {
            DAOCustomPaymentImpl row = new DAOCustomPaymentImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.description = (String) in.readValue(String.class.getClassLoader());
            row.changeEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // Each read must match the type written at the same position; a shifted order throws
            // ClassCastException on these casts.
            row.collectableType = (DAOCollectableType) in.readValue(DAOCollectableType.class.getClassLoader());
            row.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            row.externalId = (String) in.readValue(String.class.getClassLoader());
            row.paymentSystem = (String) in.readValue(String.class.getClassLoader());
            row.paymentGateway = (Boolean) in.readValue(Boolean.class.getClassLoader());
            row.localizedDescription = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOCustomPayment[] newArray(int size) {
            return new DAOCustomPayment[size];
        }
    };
}
