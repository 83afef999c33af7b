/*
 * Holds a role as a synchronized entity: a description, a local flag, its permission list and its
 * log list, on top of the base class's sync state. writeToParcel lets SynchronizedEntityImpl write
 * first and then writes its own fields, each list as a size followed by its items, with -1 for
 * null. The Parcel constructor reads in that same order, and the CREATOR simply delegates to it.
 * JSON mapping is declared on getters and setters, with lists typed as ArrayList of the concrete
 * element classes.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.Permission;
import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.permission.entity.RoleLog;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class RoleImpl extends SynchronizedEntityImpl implements Role {

    public static final Parcelable.Creator<Role> CREATOR = new Parcelable.Creator<Role>() {
        // Hands the whole parcel to RoleImpl(Parcel), so the base class reads its part before this
        // class reads its own fields.
        @Override
        @SuppressWarnings("unchecked")
        public Role createFromParcel(Parcel in) {
            return new RoleImpl(in);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

    /**
     * Any of these may be null; the parcel format keeps a null list null rather than turning it
     * into an empty one.
     */
    private String     mDescription;
    private Boolean    mLocal;
    private List<Permission> mPermissionList;
    private List<RoleLog> mLogList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first. RoleImpl(Parcel) calls super(in) before anything else, so both
        // sides line up only while this call stays at the top.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
        dest.writeValue(mLocal);
        // Size -1 marks a null list and 0 an empty one, so the reader can tell the two apart.
        if (mPermissionList != null) {
            dest.writeInt(mPermissionList.size());
            for (Permission item : mPermissionList) {
                // Each permission goes through writeValue, which throws at runtime for values of a
                // type Parcel cannot write.
                dest.writeValue(item);
            }
        } else {
            dest.writeInt(-1);
        }
        if (mLogList != null) {
            dest.writeInt(mLogList.size());
            for (RoleLog item : mLogList) {
                dest.writeValue(item);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    public RoleImpl() {
        super();
    }

    /**
     * The lists are assigned as given, so the role shares them with the caller.
     */
    public RoleImpl(String description, Boolean local, List<Permission> permissionList, List<RoleLog> logList, Long idLocal, Date localLastUpdate, Boolean deleteMarker, Long serverTimestamp, String uuid) {
        super(idLocal, localLastUpdate, deleteMarker, serverTimestamp, uuid);
        mDescription = description;
        mLocal = local;
        mPermissionList = permissionList;
        mLogList = logList;
    }

    @SuppressWarnings("unchecked")
    public RoleImpl(Parcel in) {
        super(in);
        mDescription = (String) in.readValue(String.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        int mPermissionList$Size = in.readInt();
        if (mPermissionList$Size >= 0) {
            // The list is always rebuilt as a LinkedList, whatever list type was written, so
            // callers must not rely on its class after a round trip. A size of -1 skips this and
            // leaves the field null.
            mPermissionList = new LinkedList<>();
            for (int i = 0; i < mPermissionList$Size; i++) {
                // Permission's class loader is passed so readValue can resolve the class of each
                // stored element.
                mPermissionList.add((Permission)in.readValue(Permission.class.getClassLoader()));
            }
        }
        int mLogList$Size = in.readInt();
        if (mLogList$Size >= 0) {
            mLogList = new LinkedList<>();
            for (int i = 0; i < mLogList$Size; i++) {
                mLogList.add((RoleLog)in.readValue(RoleLog.class.getClassLoader()));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *
     * @return
     *     The mDescription
     */
    @JSONElement(name = "description", type = String.class)
    @Override
    public String getDescription() {
        return mDescription;
    }

    /**
     *
     * @param mDescription
     *     The mDescription
     */
    @JSONElement(name = "description", type = String.class)
    @Override
    public Role setDescription(String mDescription) {
        this.mDescription = mDescription;
        return this;
    }

    /**
     *
     * @return
     *     The mLocal
     */
    @JSONElement(name = "local", type = Boolean.class)
    @Override
    public Boolean getLocal() {
        return mLocal;
    }

    /**
     *
     * @param mLocal
     *     The mLocal
     */
    @JSONElement(name = "local", type = Boolean.class)
    @Override
    public Role setLocal(Boolean mLocal) {
        this.mLocal = mLocal;
        return this;
    }

    /**
     *
     * @return
     *     The mPermissionList
     */
    @JSONElement(name = "permissionList", type = ArrayList.class, generic = PermissionImpl.class)
    @Override
    public List<Permission> getPermissionList() {
        // Returns the stored list itself, not a copy, so a caller's changes alter this role.
        return mPermissionList;
    }

    /**
     *
     * @param mPermissionList
     *     The mPermissionList
     */
    @JSONElement(name = "permissionList", type = ArrayList.class, generic = PermissionImpl.class)
    @Override
    public Role setPermissionList(List<Permission> mPermissionList) {
        this.mPermissionList = mPermissionList;
        return this;
    }

    /**
     *
     * @return
     *     The mLogList
     */
    @JSONElement(name = "logList", type = ArrayList.class, generic = RoleLogImpl.class)
    @Override
    public List<RoleLog> getLogList() {
        return mLogList;
    }

    /**
     *
     * @param mLogList
     *     The mLogList
     */
    @JSONElement(name = "logList", type = ArrayList.class, generic = RoleLogImpl.class)
    @Override
    public Role setLogList(List<RoleLog> mLogList) {
        this.mLogList = mLogList;
        return this;
    }

}
