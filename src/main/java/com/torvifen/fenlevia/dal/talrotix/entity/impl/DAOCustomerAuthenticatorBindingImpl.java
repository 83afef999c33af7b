/*
 * Holds one customer authenticator binding in public fields, with setters for its three ids, and
 * copies it through an Android Parcel. The base class writes and reads the sync state first; then
 * id, idCustomer and idAuthenticator follow, and CREATOR reads them back in that order.
 */
package com.torvifen.fenlevia.dal.talrotix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.talrotix.entity.DAOCustomerAuthenticatorBinding;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOCustomerAuthenticatorBinding
 */
public class DAOCustomerAuthenticatorBindingImpl extends DAOSynchronizedEntityImpl implements DAOCustomerAuthenticatorBinding {

    public String id;
    public String idCustomer;
    public String idAuthenticator;

    public DAOCustomerAuthenticatorBindingImpl() {
    }

    public DAOCustomerAuthenticatorBindingImpl(Parcel in) {
        super(in);
    }

    /**
     * Fills the sync state only; the ids are set afterwards through the setters or the fields.
     */
    public DAOCustomerAuthenticatorBindingImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdCustomer() {
        return idCustomer;
    }

    @Override
    public String getIdAuthenticator() {
        return idAuthenticator;
    }

    /**
     * Unlike the base sync setters, these return nothing and cannot be chained.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIdAuthenticator(String idAuthenticator) {
        this.idAuthenticator = idAuthenticator;
    }

    public void setIdCustomer(String idCustomer) {
        this.idCustomer = idCustomer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must precede the ids, since the Parcel constructor reads the sync values before CREATOR
        // reads any id.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idCustomer);
        out.writeValue(idAuthenticator);
    }

    public static final Parcelable.Creator<DAOCustomerAuthenticatorBinding> CREATOR = new Parcelable.Creator<DAOCustomerAuthenticatorBinding>() {
        public DAOCustomerAuthenticatorBindingImpl createFromParcel(Parcel in) {
            // After this line the parcel is positioned at id, so the three reads below must match
            // the write order.
            DAOCustomerAuthenticatorBindingImpl row = new DAOCustomerAuthenticatorBindingImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idCustomer = (String) in.readValue(String.class.getClassLoader());
            row.idAuthenticator = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOCustomerAuthenticatorBinding[] newArray(int size) {
            return new DAOCustomerAuthenticatorBinding[size];
        }
    };
}
