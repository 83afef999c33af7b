/*
 * Holds one item connection row in public fields and copies it through an Android Parcel. The base
 * class writes and reads the sync state first; then id, idItem, idConnectedItem, connectionType
 * and position follow, and CREATOR reads them back in that exact order.
 */
package com.torvifen.fenlevia.dal.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemConnection;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOItemConnection
 */
public class DAOItemConnectionImpl extends DAOSynchronizedEntityImpl implements DAOItemConnection {

    public String id;
    public String idItem;
    public String idConnectedItem;
    public String connectionType;
    public Integer position;

    /**
     * Every field, sync state included, stays null until assigned.
     */
    public DAOItemConnectionImpl() {
    }

    /**
     * Consumes only the three sync values; CREATOR reads the row fields straight after, so this
     * constructor must run before them.
     */
    public DAOItemConnectionImpl(Parcel in) {
        super(in);
    }

    /**
     * Fills only the sync state; the five row fields stay null.
     */
    public DAOItemConnectionImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdItem() {
        return idItem;
    }

    @Override
    public String getIdConnectedItem() {
        return idConnectedItem;
    }

    @Override
    public String getConnectionType() {
        return connectionType;
    }

    @Override
    public Integer getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base values go first because the Parcel constructor reads them first; moving this call
        // or adding a field on one side only would shift every later value.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idItem);
        out.writeValue(idConnectedItem);
        out.writeValue(connectionType);
        out.writeValue(position);
    }

    public static final Parcelable.Creator<DAOItemConnection> CREATOR = new Parcelable.Creator<DAOItemConnection>() {
        public DAOItemConnectionImpl createFromParcel(Parcel in) {
            DAOItemConnectionImpl row = new DAOItemConnectionImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idItem = (String) in.readValue(String.class.getClassLoader());
            row.idConnectedItem = (String) in.readValue(String.class.getClassLoader());
            row.connectionType = (String) in.readValue(String.class.getClassLoader());
            // writeValue keeps nulls, so a row written without a position comes back with null,
            // not 0.
            row.position = (Integer) in.readValue(Integer.class.getClassLoader());
            return row;
        }

        public DAOItemConnection[] newArray(int size) {
            return new DAOItemConnection[size];
        }
    };
}
