/*
 * Holds a RoleLog record as a synchronized entity: a default-role string, a role id string, an
 * embedded Role object and a log string, on top of the base sync fields. writeToParcel writes the
 * base part through super and then the four fields. The Parcel constructor reads them back in that
 * order after super(in), and the CREATOR delegates to it.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.permission.entity.RoleLog;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class RoleLogImpl extends SynchronizedEntityImpl implements RoleLog {

    public static final Parcelable.Creator<RoleLog> CREATOR = new Parcelable.Creator<RoleLog>() {
        @Override
        @SuppressWarnings("unchecked")
        public RoleLog createFromParcel(Parcel in) {
            return new RoleLogImpl(in);
        }

        @Override
        public RoleLog[] newArray(int size) {
            return new RoleLog[size];
        }
    };
    /**
     * mIdRole and mRole are stored separately; nothing here keeps them consistent, so setting one
     * leaves the other unchanged.
     */
    private String mDefaultRole;
    private String mIdRole;
    private Role mRole;
    private String mLog;

    public RoleLogImpl() {
        super();
    }

    public RoleLogImpl(String defaultRole, String idRole, Role role, String log, Long idLocal, Date localLastUpdate, Boolean deleteMarker, Long serverTimestamp, String uuid) {
        super(idLocal, localLastUpdate, deleteMarker, serverTimestamp, uuid);
        mDefaultRole = defaultRole;
        mIdRole = idRole;
        mRole = role;
        mLog = log;
    }

    @SuppressWarnings("unchecked")
    public RoleLogImpl(Parcel in) {
        // Base fields must be read first, because writeToParcel writes them first through super.
        super(in);
        mDefaultRole = (String) in.readValue(String.class.getClassLoader());
        mIdRole = (String) in.readValue(String.class.getClassLoader());
        // The role is read with Role's class loader; since writeValue stored a type tag, a null
        // role comes back as null.
        mRole = (Role) in.readValue(Role.class.getClassLoader());
        mLog = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDefaultRole);
        dest.writeValue(mIdRole);
        dest.writeValue(mRole);
        dest.writeValue(mLog);
    }

    /**
     *
     * @return
     *     The mDefaultRole
     */
    @JSONElement(name = "defaultRole", type = String.class)
    @Override
    public String getDefaultRole() {
        return mDefaultRole;
    }

    /**
     *
     * @param mDefaultRole
     *     The mDefaultRole
     */
    @JSONElement(name = "defaultRole", type = String.class)
    @Override
    public RoleLog setDefaultRole(String mDefaultRole) {
        this.mDefaultRole = mDefaultRole;
        return this;
    }

    /**
     *
     * @return
     *     The mIdRole
     */
    @JSONElement(name = "idRole", type = String.class)
    @Override
    public String getIdRole() {
        return mIdRole;
    }

    /**
     *
     * @param mIdRole
     *     The mIdRole
     */
    @JSONElement(name = "idRole", type = String.class)
    @Override
    public RoleLog setIdRole(String mIdRole) {
        this.mIdRole = mIdRole;
        return this;
    }

    /**
     *
     * @return
     *     The mRole
     */
    @JSONElement(name = "role", type = RoleImpl.class)
    @Override
    public Role getRole() {
        // JSON maps this property to the concrete RoleImpl class, while the field itself is typed
        // as the Role interface.
        return mRole;
    }

    /**
     *
     * @param mRole
     *     The mRole
     */
    @JSONElement(name = "role", type = RoleImpl.class)
    @Override
    public RoleLog setRole(Role mRole) {
        // Stores the given reference without copying it.
        this.mRole = mRole;
        return this;
    }

    /**
     *
     * @return
     *     The mLog
     */
    @JSONElement(name = "log", type = String.class)
    @Override
    public String getLog() {
        return mLog;
    }

    /**
     *
     * @param mLog
     *     The mLog
     */
    @JSONElement(name = "log", type = String.class)
    @Override
    public RoleLog setLog(String mLog) {
        this.mLog = mLog;
        return this;
    }

}
