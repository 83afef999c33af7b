/*
 * Permission entity that adds a permission name, a role id and an optional Role object on top of
 * the synchronized-entity base fields. It can be built empty, from all values, or from a Parcel,
 * and the Parcel path reads the base fields through the superclass before its own three.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.Permission;
import com.torvifen.fenlevia.bl.permission.entity.Role;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class PermissionImpl extends SynchronizedEntityImpl implements
Permission {

public PermissionImpl() {
super();
}

public PermissionImpl(String mPermission, String mIdRole, Role mRole, Long clock, Date date, Boolean deleted, Long zeroClock,
String id) {
super(clock, date, deleted, zeroClock, id);
this.mPermission = mPermission;
this.mIdRole = mIdRole;
this.mRole = mRole;
}

/**
 * super(in) must run first because writeToParcel writes the base fields before mPermission,
 * mIdRole and mRole, and reads follow that same order.
 */
public PermissionImpl(Parcel in) {
super(in);
this.mPermission = (String) in.readValue(String.class.getClassLoader());
this.mIdRole = (String) in.readValue(String.class.getClassLoader());
// The role is read with Role's class loader and cast, so whatever writeValue stored for mRole must
// come back as a Role, or as null if none was set.
this.mRole = (Role) in.readValue(Role.class.getClassLoader());
}

private String mPermission;
private String mIdRole;
private Role   mRole;



/**
 * Delegates to the Parcel constructor so the reading logic lives in one place.
 */
public static final Parcelable.Creator<Permission> CREATOR = new Parcelable.Creator<Permission>() {

public Permission createFromParcel(Parcel in) {
return new PermissionImpl(in);
}

public Permission[] newArray(int size) {
return (new Permission[size]);
}

};



@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
super.writeToParcel(dest, flags);
// Permission
dest.writeValue(this.mPermission);
// Id Role
dest.writeValue(this.mIdRole);
// Role
dest.writeValue(this.mRole);
} 

@Override
@JSONElement(name="idRole", type=String.class)
public String getIdRole() {
return this.mIdRole;
}

@Override
@JSONElement(name="permission", type=String.class)
public String getPermission() {
return this.mPermission;
}

/**
 * The JSON annotation names RoleImpl as the concrete type for the role value, while the getter
 * exposes the Role interface.
 */
@Override
@JSONElement(name="role", type=RoleImpl.class)
public Role getRole() {
return this.mRole;
}

@Override
@JSONElement(name="idRole", type=String.class)
public Permission setIdRole(String mIdRole) {
this.mIdRole = mIdRole;
return this;
}

@Override
@JSONElement(name="permission", type=String.class)
public Permission setPermission(String mPermission) {
this.mPermission = mPermission;
return this;
}

@Override
@JSONElement(name="role", type=RoleImpl.class)
public Permission setRole(Role mRole) {
this.mRole = mRole;
return this;
}


}
