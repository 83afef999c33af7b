/*
 * Binds a circuit id, a wallet id and an authenticator id to the data held by
 * SynchronizedEntityImpl, which here receives an id, date, live flag, clock and terminal id. The
 * getters and setters carry JSONElement annotations that name the JSON key for each id. Parcelling
 * runs the superclass's part first and then appends the three ids. The Parcel constructor reads
 * them back in the same order: circuit, wallet, authenticator.
 */
package com.torvifen.fenlevia.bl.talrotix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.talrotix.entity.SalesPointCircuitBinding;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class SalesPointCircuitBindingImpl extends SynchronizedEntityImpl implements SalesPointCircuitBinding {
    /**
     * Delegates to the Parcel constructor, so the read order lives in that single place.
     */
    public static final Parcelable.Creator<SalesPointCircuitBinding> CREATOR = new Parcelable.Creator<SalesPointCircuitBinding>() {
        @Override
        public SalesPointCircuitBinding createFromParcel(final Parcel source) {
            return new SalesPointCircuitBindingImpl(source);
        }

        @Override
        public SalesPointCircuitBinding[] newArray(final int size) {
            return new SalesPointCircuitBinding[size];
        }
    };
    private String mIdAuthenticator;
    private String mIdCircuit;
    private String mIdWallet;

    /**
     * Leaves the three ids null and runs the superclass's no-argument constructor implicitly.
     */
    public SalesPointCircuitBindingImpl() {

    }

    public SalesPointCircuitBindingImpl(Parcel in) {
        // super(in) must run first so the superclass consumes its own fields before these three
        // are read.
        super(in);
        this.mIdCircuit = (String) in.readValue(String.class.getClassLoader());
        this.mIdWallet = (String) in.readValue(String.class.getClassLoader());
        this.mIdAuthenticator = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Class constructor.
     *
     * @param mIdCircuit       id circuit bindings
     * @param mIdWallet        id wallet bindings
     * @param mIdAuthenticator id authenticator bindings
     */
    public SalesPointCircuitBindingImpl(String mIdCircuit, String mIdWallet, String mIdAuthenticator, Long id, Date date, Boolean live, Long clock, String idTerminal) {
        // The last five arguments go to the superclass, and only the first three are stored here.
        super(id, date, live, clock, idTerminal);
        this.mIdCircuit = mIdCircuit;
        this.mIdWallet = mIdWallet;
        this.mIdAuthenticator = mIdAuthenticator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @JSONElement(name = "idAuthenticator", type = String.class)
    @Override
    public String getIdAuthenticator() {
        return this.mIdAuthenticator;
    }

    @JSONElement(name = "idCircuit", type = String.class)
    @Override
    public String getIdCircuit() {
        return this.mIdCircuit;
    }

    @JSONElement(name = "idWallet", type = String.class)
    @Override
    public String getIdWallet() {
        return this.mIdWallet;
    }

    @JSONElement(name = "idAuthenticator", type = String.class)
    @Override
    public SalesPointCircuitBinding setIdAuthenticator(String idAuthenticator) {
        this.mIdAuthenticator = idAuthenticator;
        return this;
    }

    @JSONElement(name = "idCircuit", type = String.class)
    @Override
    public SalesPointCircuitBinding setIdCircuit(String idCircuit) {
        this.mIdCircuit = idCircuit;
        return this;
    }

    @JSONElement(name = "idWallet", type = String.class)
    @Override
    public SalesPointCircuitBinding setIdWallet(String idWallet) {
        this.mIdWallet = idWallet;
        return this;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The superclass's fields are written before these three, matching the Parcel
        // constructor's read order.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.mIdCircuit);
        dest.writeValue(this.mIdWallet);
        dest.writeValue(this.mIdAuthenticator);
    }
}
