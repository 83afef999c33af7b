/*
 * Relates a string identifier key to a prepaid account. It holds the account's numeric key and,
 * when present, the nested account object. The annotated getters and setters bind each field to
 * the JSON key of the same name, and the nested account is built as FidelityPrepaidAccountImpl
 * when read from JSON. writeToParcel and CREATOR move the four fields across Android parcels in
 * one fixed order, and both sides must keep to that order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifierFidelityPrepaidAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidAccount;

import org.daltelin.framework.serialization.JSONElement;

/**
 * fidelity identifier fidelity prepaid account entity
 */
public class FidelityIdentifierFidelityPrepaidAccountImpl implements FidelityIdentifierFidelityPrepaidAccount {

    public Long id;
    public String idFidelityIdentifier;
    public Long idFidelityPrepaidAccount;
    /**
     * This field may be null even when idFidelityPrepaidAccount is set, because the two setters
     * are independent and neither updates the other.
     */
    public FidelityPrepaidAccount fidelityPrepaidAccount;

    /**
     * instancing
     */
    public FidelityIdentifierFidelityPrepaidAccountImpl() {
    }

    /**
     * CREATOR builds through this constructor. The int argument is ignored, and all four fields
     * start null.
     */
    public FidelityIdentifierFidelityPrepaidAccountImpl(int i) {
    }

    /**
     * id
     *
     * @return id
     */
    @JSONElement(name="id", type=Long.class)
    public Long getId() {
        return id;
    }

    /**
     * id
     *
     * @param id id
     */
    @JSONElement(name="id", type=Long.class)
    public FidelityIdentifierFidelityPrepaidAccount setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * id fidelity identifier
     *
     * @return id fidelity identifier
     */
    @JSONElement(name="idFidelityIdentifier", type=String.class)
    public String getIdFidelityIdentifier() {
        return idFidelityIdentifier;
    }

    /**
     * id fidelity identifier
     *
     * @param idFidelityIdentifier id fidelity identifier
     */
    @JSONElement(name="idFidelityIdentifier", type=String.class)
    public FidelityIdentifierFidelityPrepaidAccount setIdFidelityIdentifier(String idFidelityIdentifier) {
        this.idFidelityIdentifier = idFidelityIdentifier;
        return this;
    }

    /**
     * id fidelity prepaid account
     *
     * @return id fidelity prepaid account
     */
    @JSONElement(name="idFidelityPrepaidAccount", type=Long.class)
    public Long getIdFidelityPrepaidAccount() {
        return idFidelityPrepaidAccount;
    }

    /**
     * id fidelity prepaid account
     *
     * @param idFidelityPrepaidAccount id fidelity prepaid account
     */
    @JSONElement(name="idFidelityPrepaidAccount", type=Long.class)
    public FidelityIdentifierFidelityPrepaidAccount setIdFidelityPrepaidAccount(Long idFidelityPrepaidAccount) {
        this.idFidelityPrepaidAccount = idFidelityPrepaidAccount;
        return this;
    }

    /**
     * fidelity prepaid account
     *
     * @return fidelity prepaid account
     */
    @JSONElement(name="fidelityPrepaidAccount", type=FidelityPrepaidAccountImpl.class)
    public FidelityPrepaidAccount getFidelityPrepaidAccount() {
        // The JSON mapping on this getter and its setter names FidelityPrepaidAccountImpl as the
        // concrete type. The serializer therefore fills this interface-typed field with that class
        // when reading JSON.
        return fidelityPrepaidAccount;
    }

    /**
     * fidelity prepaid account
     *
     * @param fidelityPrepaidAccount fidelity prepaid account
     */
    @JSONElement(name="fidelityPrepaidAccount", type=FidelityPrepaidAccountImpl.class)
    public FidelityIdentifierFidelityPrepaidAccount setFidelityPrepaidAccount(FidelityPrepaidAccount fidelityPrepaidAccount) {
        this.fidelityPrepaidAccount = fidelityPrepaidAccount;
        return this;
    }

    @Override
    public final int describeContents() {
        // Zero reports that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcelOut, int flags) {
        parcelOut.writeValue(this.id);
        parcelOut.writeValue(this.idFidelityIdentifier);
        parcelOut.writeValue(this.idFidelityPrepaidAccount);
        // The nested account goes through writeValue like the plain fields. A null account is
        // written as a null marker, and a non-null one is written according to its own runtime
        // type, so it round-trips only if that type is one writeValue can handle.
        parcelOut.writeValue(this.fidelityPrepaidAccount);
    }

    public static final Parcelable.Creator<FidelityIdentifierFidelityPrepaidAccount> CREATOR = new Parcelable.Creator<FidelityIdentifierFidelityPrepaidAccount>() {
        @Override
        public FidelityIdentifierFidelityPrepaidAccount createFromParcel(Parcel parcelIn) {
            // The reads must follow the write order: id, idFidelityIdentifier,
            // idFidelityPrepaidAccount, fidelityPrepaidAccount. Reordering either side shifts
            // every later value onto the wrong field, where a cast can then fail, for example a
            // String read into a Long.
            FidelityIdentifierFidelityPrepaidAccountImpl fidelityIdentifierFidelityPrepaidAccount = new FidelityIdentifierFidelityPrepaidAccountImpl(0);
            fidelityIdentifierFidelityPrepaidAccount.setId((Long) parcelIn.readValue(Long.class.getClassLoader()));
            fidelityIdentifierFidelityPrepaidAccount.setIdFidelityIdentifier((String) parcelIn.readValue(String.class.getClassLoader()));
            fidelityIdentifierFidelityPrepaidAccount.setIdFidelityPrepaidAccount((Long) parcelIn.readValue(Long.class.getClassLoader()));
            // The interface's class loader is used to resolve whatever concrete class writeValue
            // recorded for the nested account.
            fidelityIdentifierFidelityPrepaidAccount.setFidelityPrepaidAccount((FidelityPrepaidAccount) parcelIn.readValue(FidelityPrepaidAccount.class.getClassLoader()));
            return fidelityIdentifierFidelityPrepaidAccount;
        }
        @Override
        public FidelityIdentifierFidelityPrepaidAccount[] newArray(int size) {
            return new FidelityIdentifierFidelityPrepaidAccount[size];
        }
    };
}
