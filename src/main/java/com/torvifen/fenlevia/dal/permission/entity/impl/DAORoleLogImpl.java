/*
 * Holds one role log row: a log value with a role id and a default role name, with the
 * synchronized-entity state kept by its base class. Setters for every field let a caller fill a
 * row built with the no-argument or clock constructor. Parcelling writes the base part first and
 * then id, defaultRole, idRole and log. CREATOR reads them back in that order after the Parcel
 * constructor has let the base class take its share.
 */
package com.torvifen.fenlevia.dal.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.permission.entity.DAORoleLog;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAORoleLog
 */
public class DAORoleLogImpl extends DAOSynchronizedEntityImpl implements DAORoleLog {

    public String id;
    public String defaultRole;
    public String idRole;
    public String log;

    public DAORoleLogImpl() {
    }

    public DAORoleLogImpl(Parcel in) {
        super(in);
    }

    /**
     * Passes the sync state straight to the base class; every row field stays null until set.
     */
    public DAORoleLogImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDefaultRole() {
        return defaultRole;
    }

    @Override
    public String getIdRole() {
        return idRole;
    }

    @Override
    public String getLog() {
        return log;
    }

    public void setDefaultRole(String defaultRole) {
        this.defaultRole = defaultRole;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdRole(String idRole) {
        this.idRole = idRole;
    }

    public void setLog(String log) {
        this.log = log;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(defaultRole);
        out.writeValue(idRole);
        // log is written last, so any field added here must also be read after it in
        // createFromParcel.
        out.writeValue(log);
    }

    public static final Parcelable.Creator<DAORoleLog> CREATOR = new Parcelable.Creator<DAORoleLog>() {
        public DAORoleLogImpl createFromParcel(Parcel in) {
            DAORoleLogImpl row = new DAORoleLogImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.defaultRole = (String) in.readValue(String.class.getClassLoader());
            row.idRole = (String) in.readValue(String.class.getClassLoader());
            row.log = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAORoleLog[] newArray(int size) {
            return new DAORoleLog[size];
        }
    };
}
