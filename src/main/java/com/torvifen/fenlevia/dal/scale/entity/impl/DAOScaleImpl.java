/*
 * Stores one scale row, with its description, model, config and code, on top of the base class's
 * sync state, and moves it through a Parcel. writeToParcel writes the base state and then the five
 * Strings. CREATOR rebuilds the base through the Parcel constructor and reads the Strings back in
 * the same order.
 */
package com.torvifen.fenlevia.dal.scale.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.scale.entity.DAOScale;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOScale
 */
public class DAOScaleImpl extends DAOSynchronizedEntityImpl implements DAOScale {

    public String id;
    public String description;
    public String model;
    public String config;
    public String code;

    public DAOScaleImpl() {
    }

    /**
     * Fills only the base state; the five Strings stay null until CREATOR reads them.
     */
    public DAOScaleImpl(Parcel in) {
        super(in);
    }

    /**
     * Sets only the base sync values. Every scale field starts null and must be set through the
     * public fields.
     */
    public DAOScaleImpl(Long clock, Date lastUpdate, Boolean live) {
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
    public String getModel() {
        return model;
    }

    @Override
    public String getConfig() {
        return config;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Each String goes through writeValue, which also records null, so a null config comes
        // back from readValue in CREATOR as null.
        out.writeValue(id);
        out.writeValue(description);
        out.writeValue(model);
        out.writeValue(config);
        out.writeValue(code);
    }

    public static final Parcelable.Creator<DAOScale> CREATOR = new Parcelable.Creator<DAOScale>() {
        public DAOScaleImpl createFromParcel(Parcel in) {
            DAOScaleImpl row = new DAOScaleImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.description = (String) in.readValue(String.class.getClassLoader());
            row.model = (String) in.readValue(String.class.getClassLoader());
            row.config = (String) in.readValue(String.class.getClassLoader());
            row.code = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOScale[] newArray(int size) {
            return new DAOScale[size];
        }
    };
}
