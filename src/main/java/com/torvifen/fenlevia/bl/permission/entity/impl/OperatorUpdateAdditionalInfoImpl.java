/*
 * Carries the before and after state of an operator edit: user id, username, role id, role
 * description and admin flag, each as an old and new pair. Values travel across Android Parcels
 * through the CREATOR and writeToParcel, and through JSON via annotated getters and setters that
 * return this for chaining. The Parcel order is fixed by writeToParcel and is not the field
 * declaration order, so reads and writes must be kept in step.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.OperatorUpdateAdditionalInfo;

import org.daltelin.framework.serialization.JSONElement;

public class OperatorUpdateAdditionalInfoImpl implements
OperatorUpdateAdditionalInfo {

public OperatorUpdateAdditionalInfoImpl() {
super();
}

/**
 * Admin flags are boxed, so null stays distinct from false and survives the Parcel round trip.
 */
public Boolean adminNew;
public Boolean adminOld;
public String  idRoleNew;
public String  idRoleOld;
public String  idUser;
public String  roleDescrNew;
public String  roleDescrOld;
public String  usernameNew;
public String  usernameOld;



/**
 * Reads nine values in exactly the order writeToParcel writes them: idUser, then the username
 * pair, then old role id and description, then new role id and description, then the admin pair.
 * Swapping two reads of the same type would not fail but would silently exchange values; for
 * example, usernameOld would receive the new name.
 */
public static final Parcelable.Creator<OperatorUpdateAdditionalInfo> CREATOR = new Parcelable.Creator<OperatorUpdateAdditionalInfo>() {

@SuppressWarnings("unchecked")
public OperatorUpdateAdditionalInfo createFromParcel(Parcel in) {
OperatorUpdateAdditionalInfoImpl instance = new OperatorUpdateAdditionalInfoImpl();
instance.idUser = (String) in.readValue(String.class.getClassLoader());
instance.usernameOld = (String) in.readValue(String.class.getClassLoader());
instance.usernameNew = (String) in.readValue(String.class.getClassLoader());
instance.idRoleOld = (String) in.readValue(String.class.getClassLoader());
instance.roleDescrOld = (String) in.readValue(String.class.getClassLoader());
instance.idRoleNew = (String) in.readValue(String.class.getClassLoader());
instance.roleDescrNew = (String) in.readValue(String.class.getClassLoader());
// Boolean values are read with the Boolean class loader and cast; a value written as null reads
// back as null.
instance.adminOld = (Boolean) in.readValue(Boolean.class.getClassLoader());
instance.adminNew = (Boolean) in.readValue(Boolean.class.getClassLoader());
return instance;
}

public OperatorUpdateAdditionalInfo[] newArray(int size) {
return (new OperatorUpdateAdditionalInfo[size]);
}

};



/**
 * Returns 0 because none of the written values is a file descriptor.
 */
@Override
public final int describeContents() {
return 0;
}

/**
 * Writes each field with writeValue, which tags its type and accepts null, so unset fields need no
 * special handling here. Adding a field means adding it at the same position in createFromParcel.
 */
@Override
public final void writeToParcel(Parcel dest, int flags) {

// Id User
dest.writeValue(this.idUser);
// Username Old
dest.writeValue(this.usernameOld);
// Username New
dest.writeValue(this.usernameNew);
// Id Role Old
dest.writeValue(this.idRoleOld);
// Role Descr Old
dest.writeValue(this.roleDescrOld);
// Id Role New
dest.writeValue(this.idRoleNew);
// Role Descr New
dest.writeValue(this.roleDescrNew);
// Admin Old
dest.writeValue(this.adminOld);
// Admin New
dest.writeValue(this.adminNew);
} 

@JSONElement(name="adminNew", type=Boolean.class)
public Boolean getAdminNew() {
return this.adminNew;
}

@JSONElement(name="adminOld", type=Boolean.class)
public Boolean getAdminOld() {
return this.adminOld;
}

@JSONElement(name="idRoleNew", type=String.class)
public String getIdRoleNew() {
return this.idRoleNew;
}

@JSONElement(name="idRoleOld", type=String.class)
public String getIdRoleOld() {
return this.idRoleOld;
}

@JSONElement(name="idUser", type=String.class)
public String getIdUser() {
return this.idUser;
}

@JSONElement(name="roleDescrNew", type=String.class)
public String getRoleDescrNew() {
return this.roleDescrNew;
}

@JSONElement(name="roleDescrOld", type=String.class)
public String getRoleDescrOld() {
return this.roleDescrOld;
}

@JSONElement(name="usernameNew", type=String.class)
public String getUsernameNew() {
return this.usernameNew;
}

@JSONElement(name="usernameOld", type=String.class)
public String getUsernameOld() {
return this.usernameOld;
}

/**
 * Each setter stores the value as given with no checks and returns this, so several fields can be
 * set in one chained expression.
 */
@JSONElement(name="adminNew", type=Boolean.class)
public OperatorUpdateAdditionalInfo setAdminNew(Boolean adminNew) {
this.adminNew = adminNew;
return this;
}

@JSONElement(name="adminOld", type=Boolean.class)
public OperatorUpdateAdditionalInfo setAdminOld(Boolean adminOld) {
this.adminOld = adminOld;
return this;
}

@JSONElement(name="idRoleNew", type=String.class)
public OperatorUpdateAdditionalInfo setIdRoleNew(String idRoleNew) {
this.idRoleNew = idRoleNew;
return this;
}

@JSONElement(name="idRoleOld", type=String.class)
public OperatorUpdateAdditionalInfo setIdRoleOld(String idRoleOld) {
this.idRoleOld = idRoleOld;
return this;
}

@JSONElement(name="idUser", type=String.class)
public OperatorUpdateAdditionalInfo setIdUser(String idUser) {
this.idUser = idUser;
return this;
}

@JSONElement(name="roleDescrNew", type=String.class)
public OperatorUpdateAdditionalInfo setRoleDescrNew(String roleDescrNew) {
this.roleDescrNew = roleDescrNew;
return this;
}

@JSONElement(name="roleDescrOld", type=String.class)
public OperatorUpdateAdditionalInfo setRoleDescrOld(String roleDescrOld) {
this.roleDescrOld = roleDescrOld;
return this;
}

@JSONElement(name="usernameNew", type=String.class)
public OperatorUpdateAdditionalInfo setUsernameNew(String usernameNew) {
this.usernameNew = usernameNew;
return this;
}

@JSONElement(name="usernameOld", type=String.class)
public OperatorUpdateAdditionalInfo setUsernameOld(String usernameOld) {
this.usernameOld = usernameOld;
return this;
}


}
