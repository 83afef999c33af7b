/*
 * Holds one sales point circuit binding in public fields and copies it through an Android Parcel.
 * Sync state goes first through the base class, then id, idSalesPoint, idCircuit, idWallet and
 * idAuthenticator, which CREATOR reads back in that same order.
 */
package com.torvifen.fenlevia.dal.talrotix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.talrotix.entity.DAOSalesPointCircuitBinding;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOSalesPointCircuitBinding
 */
public class DAOSalesPointCircuitBindingImpl extends DAOSynchronizedEntityImpl implements DAOSalesPointCircuitBinding {

    public String id;
    public Long idSalesPoint;
    public String idCircuit;
    public String idWallet;
    public String idAuthenticator;

    /**
     * All fields, sync state included, start null.
     */
    public DAOSalesPointCircuitBindingImpl() {
    }

    public DAOSalesPointCircuitBindingImpl(Parcel in) {
        super(in);
    }

    /**
     * Sets the sync state only; the five binding fields stay null.
     */
    public DAOSalesPointCircuitBindingImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Long getIdSalesPoint() {
        return idSalesPoint;
    }

    @Override
    public String getIdCircuit() {
        return idCircuit;
    }

    @Override
    public String getIdWallet() {
        return idWallet;
    }

    @Override
    public String getIdAuthenticator() {
        return idAuthenticator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Kept ahead of the binding fields because the reading side takes the sync values in its
        // constructor first.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idSalesPoint);
        out.writeValue(idCircuit);
        out.writeValue(idWallet);
        out.writeValue(idAuthenticator);
    }

    public static final Parcelable.Creator<DAOSalesPointCircuitBinding> CREATOR = new Parcelable.Creator<DAOSalesPointCircuitBinding>() {
        public DAOSalesPointCircuitBindingImpl createFromParcel(Parcel in) {
            DAOSalesPointCircuitBindingImpl row = new DAOSalesPointCircuitBindingImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            // Read as Long to match the boxed idSalesPoint written above; a null id comes back
            // null.
            row.idSalesPoint = (Long) in.readValue(Long.class.getClassLoader());
            row.idCircuit = (String) in.readValue(String.class.getClassLoader());
            row.idWallet = (String) in.readValue(String.class.getClassLoader());
            // These five reads must stay in step with the five writes in writeToParcel, or values
            // land in the wrong fields or the casts fail.
            row.idAuthenticator = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOSalesPointCircuitBinding[] newArray(int size) {
            return new DAOSalesPointCircuitBinding[size];
        }
    };
}
