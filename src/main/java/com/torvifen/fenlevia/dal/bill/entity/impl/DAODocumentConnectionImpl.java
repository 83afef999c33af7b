/*
 * Stores one connection record made of five public string ids and copies it through an Android
 * Parcel. writeToParcel writes the five ids in a fixed sequence with writeValue, and CREATOR reads
 * them back in that same sequence into a new instance, so both lists must change together.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.dal.bill.entity.DAODocumentConnection;

/**
 * @see DAODocumentConnection
 */
public class DAODocumentConnectionImpl implements DAODocumentConnection {

    @NonNull
    public String id;

    /**
     * The other ids may be null, and a null is written as a bare tag and read back as null.
     */
    @Nullable
    public String idBill;

    @Nullable
    public String idPurchaseDocument;

    @Nullable
    public String idBillSource;

    @Nullable
    public String idPurchaseDocumentSource;

    /**
     * Leaves all five ids null.
     */
    public DAODocumentConnectionImpl() {
        // empty
    }

    // Same as the no-argument constructor; the argument is ignored.
    public DAODocumentConnectionImpl(int i) {
        // empty
    }

    // region DAODocumentConnection

    @Override
    @NonNull
    public String getId() {
        return this.id;
    }

    @Nullable
    @Override
    public String getIdBill() {
        return this.idBill;
    }

    @Nullable
    @Override
    public String getIdPurchaseDocument() {
        return this.idPurchaseDocument;
    }

    @Nullable
    @Override
    public String getIdBillSource() {
        return this.idBillSource;
    }

    @Nullable
    @Override
    public String getIdPurchaseDocumentSource() {
        return this.idPurchaseDocumentSource;
    }

    // endregion

    // region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value here is a String, so swapping two writes without the same change in
        // createFromParcel throws nothing. The ids would quietly land in the wrong fields of the
        // copy.
        dest.writeValue(this.id);
        dest.writeValue(this.idBill);
        dest.writeValue(this.idPurchaseDocument);
        dest.writeValue(this.idBillSource);
        dest.writeValue(this.idPurchaseDocumentSource);
    }

    public static final Creator<DAODocumentConnection> CREATOR = new Creator<DAODocumentConnection>() {
        @Override
        public DAODocumentConnection createFromParcel(Parcel source) {
            // Built empty, then filled in exactly the order writeToParcel used.
            DAODocumentConnectionImpl entity = new DAODocumentConnectionImpl();
            entity.id = (String) source.readValue(String.class.getClassLoader());
            entity.idBill = (String) source.readValue(String.class.getClassLoader());
            entity.idPurchaseDocument = (String) source.readValue(String.class.getClassLoader());
            entity.idBillSource = (String) source.readValue(String.class.getClassLoader());
            entity.idPurchaseDocumentSource = (String) source.readValue(String.class.getClassLoader());
            return entity;
        }

        @Override
        public DAODocumentConnection[] newArray(int size) {
            // Elements start as null for the caller to fill.
            return new DAODocumentConnection[size];
        }
    };

    // endregion
}
