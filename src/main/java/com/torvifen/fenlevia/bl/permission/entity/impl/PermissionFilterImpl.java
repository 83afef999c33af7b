/*
 * Describes query criteria over permissions: three string-array selectors for ids, permission
 * names and role ids, three clock values plus a zeroClock, and a live flag. It is passed across
 * Android Parcels and mapped to JSON through annotated accessors, and its setters return this for
 * chaining. The Parcel layout writes the three arrays first as length-prefixed lists, then the
 * scalar values, and createFromParcel reads them back in that same order.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.PermissionFilter;

import org.daltelin.framework.serialization.JSONElement;

public class PermissionFilterImpl implements
PermissionFilter {

public PermissionFilterImpl() {
super();
}

/**
 * Clock values are boxed Longs, so an unset value stays null rather than zero.
 */
public Long        clock;
public Long        clockFrom;
public Long        clockTo;
public String[]    id;
public String[]    idRole;
public Boolean     live;
public String[]    permission;
public Long        zeroClock;



public static final Parcelable.Creator<PermissionFilter> CREATOR = new Parcelable.Creator<PermissionFilter>() {

@SuppressWarnings("unchecked")
public PermissionFilter createFromParcel(Parcel in) {
PermissionFilterImpl instance = new PermissionFilterImpl();
// Each array is stored as a count followed by its elements. A count of -1 marks a null array, so
// the field is left null, while 0 gives an empty array. For example, id = {"a", null} is written
// as 2, "a", null and read back as a two-element array whose second entry is null.
int nida = in.readInt();
if(nida >= 0){
instance.id = new String[nida];
for(int i = 0; i < nida; i++){
instance.id[i] = (String) in.readValue(String.class.getClassLoader());
}
}
int nidp = in.readInt();
if(nidp >= 0){
instance.permission = new String[nidp];
for(int i = 0; i < nidp; i++){
instance.permission[i] = (String) in.readValue(String.class.getClassLoader());
}
}
int nidr = in.readInt();
if(nidr >= 0){
instance.idRole = new String[nidr];
for(int i = 0; i < nidr; i++){
instance.idRole[i] = (String) in.readValue(String.class.getClassLoader());
}
}
// The scalars follow the arrays in the order clock, clockFrom, clockTo, zeroClock, live, matching
// writeToParcel.
instance.clock = (Long) in.readValue(Long.class.getClassLoader());
instance.clockFrom = (Long) in.readValue(Long.class.getClassLoader());
instance.clockTo = (Long) in.readValue(Long.class.getClassLoader());
instance.zeroClock = (Long) in.readValue(Long.class.getClassLoader());
instance.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
return instance;
}

public PermissionFilter[] newArray(int size) {
return (new PermissionFilter[size]);
}

};



@Override
public final int describeContents() {
return 0;
}

@Override
public final void writeToParcel(Parcel dest, int flags) {

// Id's
if(this.id != null){
// Writes the length before the elements so the reader knows how many values to read; a null array
// takes the else branch and writes -1 instead.
dest.writeInt(this.id.length);
for(String a : this.id){
dest.writeValue(a);
}
} else {
dest.writeInt(-1);
}
// Permission
if(this.permission != null){
dest.writeInt(this.permission.length);
for(String a : this.permission){
dest.writeValue(a);
}
} else {
dest.writeInt(-1);
}
// Id Roles
if(this.idRole != null){
dest.writeInt(this.idRole.length);
for(String a : this.idRole){
dest.writeValue(a);
}
} else {
dest.writeInt(-1);
}
// Clock
dest.writeValue(this.clock);
// Clock From
dest.writeValue(this.clockFrom);
// Clock To
dest.writeValue(this.clockTo);
// Zero clock
dest.writeValue(this.zeroClock);
// Live
dest.writeValue(this.live);
} 

@Override
@JSONElement(name="clock", type=Long.class)
public Long getClock() {
return this.clock;
}

@Override
@JSONElement(name="clockFrom", type=Long.class)
public Long getClockFrom() {
return this.clockFrom;
}

@Override
@JSONElement(name="clockTo", type=Long.class)
public Long getClockTo() {
return this.clockTo;
}

/**
 * Returns the stored array itself, so changes the caller makes to its elements are seen by this
 * filter.
 */
@Override
@JSONElement(name="id", type=String[].class)
public String[] getId() {
return this.id;
}

@Override
@JSONElement(name="idRole", type=String[].class)
public String[] getIdRole() {
return this.idRole;
}

@Override
@JSONElement(name="live", type=Boolean.class)
public Boolean getLive() {
return this.live;
}

@Override
@JSONElement(name="permission", type=String[].class)
public String[] getPermission() {
return this.permission;
}

@Override
@JSONElement(name="zeroClock", type=Long.class)
public Long getZeroClock() {
return this.zeroClock;
}

@Override
@JSONElement(name="clock", type=Long.class)
public PermissionFilter setClock(Long clock) {
this.clock = clock;
return this;
}

@JSONElement(name="clockFrom", type=Long.class)
public PermissionFilter setClockFrom(Long clockFrom) {
this.clockFrom = clockFrom;
return this;
}

@JSONElement(name="clockTo", type=Long.class)
public PermissionFilter setClockTo(Long clockTo) {
this.clockTo = clockTo;
return this;
}

/**
 * Stores the given array reference without copying it.
 */
@JSONElement(name="id", type=String[].class)
public PermissionFilter setId(String[] id) {
this.id = id;
return this;
}

@Override
@JSONElement(name="idRole", type=String[].class)
public PermissionFilter setIdRole(String[] idRole) {
this.idRole = idRole;
return this;
}

@JSONElement(name="live", type=Boolean.class)
public PermissionFilter setLive(Boolean live) {
this.live = live;
return this;
}

@JSONElement(name="permission", type=String[].class)
public PermissionFilter setPermission(String[] permission) {
this.permission = permission;
return this;
}

@JSONElement(name="zeroClock", type=Long.class)
public PermissionFilter setZeroClock(Long zeroClock) {
this.zeroClock = zeroClock;
return this;
}


}
