/*
 * Holds one permission row as public fields on top of the synchronized-entity state of its base
 * class, with setters for the id, role and permission name. Parcelling follows a fixed order: the
 * base class writes or reads its part first, then id, permission and idRole. writeToParcel and
 * CREATOR must list the fields identically, or every later value is read into the wrong field.
 */
package com.torvifen.fenlevia.dal.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.permission.entity.DAOPermission;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOPermission
 */
public class DAOPermissionImpl extends DAOSynchronizedEntityImpl implements DAOPermission {

    public String id;
    public String permission;
    public String idRole;

    public DAOPermissionImpl() {
    }

    public DAOPermissionImpl(Parcel in) {
        super(in);
    }

    public DAOPermissionImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getPermission() {
        return permission;
    }

    @Override
    public String getIdRole() {
        return idRole;
    }

    /**
     * Implements the interface's setId; the other two setters exist only on this class, so callers
     * need a DAOPermissionImpl reference to use them.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIdRole(String idRole) {
        this.idRole = idRole;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(permission);
        out.writeValue(idRole);
    }

    public static final Parcelable.Creator<DAOPermission> CREATOR = new Parcelable.Creator<DAOPermission>() {
        // Passing the parcel to the constructor first lets the base class consume its own values
        // before the three fields below are read.
        public DAOPermissionImpl createFromParcel(Parcel in) {
            DAOPermissionImpl row = new DAOPermissionImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.permission = (String) in.readValue(String.class.getClassLoader());
            row.idRole = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOPermission[] newArray(int size) {
            return new DAOPermission[size];
        }
    };
}
