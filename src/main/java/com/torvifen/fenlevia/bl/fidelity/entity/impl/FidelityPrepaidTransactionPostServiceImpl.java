/*
 * Wraps one prepaid transaction together with the id of the device posting it, so both travel as a
 * single payload. @JSONElement binds each property to a JSON key, and the nested transaction is
 * built from JSON as FidelityPrepaidTransactionImpl. In a parcel, idDevice is written before the
 * transaction, the reverse of the field order, and CREATOR reads the two values in that same
 * order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransactionPostService;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Both setters return the instance, so the wrapper can be filled in one chained expression.
 */
public class FidelityPrepaidTransactionPostServiceImpl implements FidelityPrepaidTransactionPostService {

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // PROPERTIES
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public FidelityPrepaidTransaction fidelityPrepaidTransaction;
    public Long idDevice;

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public FidelityPrepaidTransactionPostServiceImpl() {
    }

    /**
     * Alternate constructor; the argument is ignored.
     */
    public FidelityPrepaidTransactionPostServiceImpl(int i) {
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // GETTERS
    //-----------------------------------------------------------------------------------------------------------------------------------------
    @SuppressWarnings("all")
    @JSONElement(name = "fidelityPrepaidTransaction", type = FidelityPrepaidTransactionImpl.class)
    public FidelityPrepaidTransaction getFidelityPrepaidTransaction() {
        // Returns the stored transaction object itself; changes made through it show in this
        // wrapper.
        return this.fidelityPrepaidTransaction;
    }

    @SuppressWarnings("all")
    @JSONElement(name = "idDevice", type = Long.class)
    public Long getIdDevice() {
        return this.idDevice;
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // SETTERS
    //-----------------------------------------------------------------------------------------------------------------------------------------
    @JSONElement(name = "fidelityPrepaidTransaction", type = FidelityPrepaidTransactionImpl.class)
    @Override
    public FidelityPrepaidTransactionPostService setFidelityPrepaidTransaction(FidelityPrepaidTransaction fidelityPrepaidTransaction) {
        this.fidelityPrepaidTransaction = fidelityPrepaidTransaction;
        return this;
    }

    @JSONElement(name = "idDevice", type = Long.class)
    @Override
    public FidelityPrepaidTransactionPostService setIdDevice(Long idDevice) {
        this.idDevice = idDevice;
        return this;
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // Parcelable
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public static final Parcelable.Creator<FidelityPrepaidTransactionPostService> CREATOR = new Parcelable.Creator<FidelityPrepaidTransactionPostService>() {
        @Override
        public FidelityPrepaidTransactionPostService createFromParcel(Parcel in) {
            // idDevice must be read first because writeToParcel writes it first. Swapping these
            // two reads would cast the transaction to Long and throw ClassCastException.
            FidelityPrepaidTransactionPostServiceImpl value = new FidelityPrepaidTransactionPostServiceImpl();
            value.idDevice = (Long) in.readValue(Long.class.getClassLoader());
            // readValue rebuilds the nested transaction with the CREATOR of the class recorded in
            // the parcel, such as FidelityPrepaidTransactionImpl.CREATOR. The result is a new
            // object, not the sender's instance.
            value.fidelityPrepaidTransaction = (FidelityPrepaidTransaction) in.readValue(FidelityPrepaidTransaction.class.getClassLoader());

            return value;
        }

        @Override
        public FidelityPrepaidTransactionPostService[] newArray(int size) {
            // Allocates an interface-typed array with every slot null, as Parcelable.Creator
            // requires.
            return new FidelityPrepaidTransactionPostService[size];
        }
    };

    @Override
    public final int describeContents() {
        // Zero reports that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(idDevice);
        // When the transaction is a FidelityPrepaidTransactionImpl, its own writeToParcel flattens
        // all fourteen of its fields here, the embedded objects included. A null transaction is
        // written as a null marker and reads back as null.
        parcel.writeValue(fidelityPrepaidTransaction);
    }
}
