/*
 * Holds one role row (id, description, local flag) next to the synchronized-entity state of its
 * base class and serialises it through Android's Parcel. Writing calls the base class first and
 * then the three fields. Reading constructs the row from the parcel, which lets the base class
 * take its values, and then reads the fields back in the same order.
 */
package com.torvifen.fenlevia.dal.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.permission.entity.DAORole;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAORole
 */
public class DAORoleImpl extends DAOSynchronizedEntityImpl implements DAORole {

    public String id;
    public String description;
    public Boolean local;

    public DAORoleImpl() {
    }

    public DAORoleImpl(Parcel in) {
        super(in);
    }

    public DAORoleImpl(Long clock, Date lastUpdate, Boolean live) {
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
    public Boolean getLocal() {
        return local;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(description);
        out.writeValue(local);
    }

    public static final Parcelable.Creator<DAORole> CREATOR = new Parcelable.Creator<DAORole>() {
        public DAORoleImpl createFromParcel(Parcel in) {
            DAORoleImpl row = new DAORoleImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.description = (String) in.readValue(String.class.getClassLoader());
            // local is a boxed Boolean and may come back null; writeValue tags it by type, so null
            // and false stay distinct.
            row.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return row;
        }

        public DAORole[] newArray(int size) {
            return new DAORole[size];
        }
    };
}
