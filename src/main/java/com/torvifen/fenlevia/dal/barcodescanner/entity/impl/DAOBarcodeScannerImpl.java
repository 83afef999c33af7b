/*
 * Mutable stored scanner behind DAOBarcodeScanner, with its synchronization state in
 * DAOSynchronizedEntityImpl. It can be built empty, from the three synchronization values, or with
 * every field at once. Parceling writes the superclass part first and then id, description, model,
 * config and active. CREATOR reads them back in that order after the Parcel constructor has
 * consumed the superclass part.
 */
package com.torvifen.fenlevia.dal.barcodescanner.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeScannerModel;
import com.torvifen.fenlevia.dal.barcodescanner.entity.DAOBarcodeScanner;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOBarcodeScanner
 */
public class DAOBarcodeScannerImpl extends DAOSynchronizedEntityImpl implements DAOBarcodeScanner {

    public String id;
    public String description;
    public DAOBarcodeScannerModel model;
    public String config;
    public Boolean active;

    public DAOBarcodeScannerImpl() {
    }

    /**
     * Consumes only the superclass part of the parcel; CREATOR must read the five own fields right
     * after, or they stay null.
     */
    public DAOBarcodeScannerImpl(Parcel in) {
        super(in);
    }

    public DAOBarcodeScannerImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    /**
     * Sets the synchronization values first and then the five scanner fields. There are no
     * setters, so apart from this constructor the fields are filled only by direct assignment.
     */
    public DAOBarcodeScannerImpl(String id, String description, DAOBarcodeScannerModel model, String config, Boolean active, Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
        this.id = id;
        this.description = description;
        this.model = model;
        this.config = config;
        this.active = active;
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
    public DAOBarcodeScannerModel getModel() {
        return model;
    }

    @Override
    public String getConfig() {
        return config;
    }

    @Override
    public Boolean getActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Superclass state goes first because the Parcel constructor reads it first.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(description);
        out.writeValue(model);
        out.writeValue(config);
        out.writeValue(active);
    }

    public static final Parcelable.Creator<DAOBarcodeScanner> CREATOR = new Parcelable.Creator<DAOBarcodeScanner>() {
        public DAOBarcodeScannerImpl createFromParcel(Parcel in) {
            DAOBarcodeScannerImpl row = new DAOBarcodeScannerImpl(in);
            // Same order as writeToParcel: id, description, model, config, active.
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.description = (String) in.readValue(String.class.getClassLoader());
            row.model = (DAOBarcodeScannerModel) in.readValue(DAOBarcodeScannerModel.class.getClassLoader());
            row.config = (String) in.readValue(String.class.getClassLoader());
            row.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return row;
        }

        public DAOBarcodeScanner[] newArray(int size) {
            return new DAOBarcodeScanner[size];
        }
    };
}
