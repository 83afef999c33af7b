/*
 * Holds the source and destination table names of a move-order record, and moves them across
 * Android Parcels and through annotated JSON accessors. The Parcel creator rebuilds an instance by
 * reading the two names in the same order that writeToParcel writes them, so both sides must
 * change together.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.MoveOrderAdditionalInfo;

import org.daltelin.framework.serialization.JSONElement;

public class MoveOrderAdditionalInfoImpl implements
MoveOrderAdditionalInfo {

public MoveOrderAdditionalInfoImpl() {
super();
}

public String destinationTableName;
public String sourceTableName;



/**
 * Rebuilds an instance through the no-argument constructor, then reads destination before source,
 * mirroring writeToParcel; a null name round-trips as null because writeValue records null values.
 */
public static final Parcelable.Creator<MoveOrderAdditionalInfo> CREATOR = new Parcelable.Creator<MoveOrderAdditionalInfo>() {

@SuppressWarnings("unchecked")
public MoveOrderAdditionalInfo createFromParcel(Parcel in) {
MoveOrderAdditionalInfoImpl instance = new MoveOrderAdditionalInfoImpl();
instance.destinationTableName = (String) in.readValue(String.class.getClassLoader());
instance.sourceTableName = (String) in.readValue(String.class.getClassLoader());
return instance;
}

public MoveOrderAdditionalInfo[] newArray(int size) {
return (new MoveOrderAdditionalInfo[size]);
}

};



@Override
public final int describeContents() {
return 0;
}

@Override
public final void writeToParcel(Parcel dest, int flags) {

// Destination Table Name
dest.writeValue(this.destinationTableName);
// Source Table Name
dest.writeValue(this.sourceTableName);
} 

@JSONElement(name="destinationTableName", type=String.class)
public String getDestinationTableName() {
return this.destinationTableName;
}

@JSONElement(name="sourceTableName", type=String.class)
public String getSourceTableName() {
return this.sourceTableName;
}

/**
 * Setters return this so calls can be chained, and they carry the same JSON name as the matching
 * getter.
 */
@JSONElement(name="destinationTableName", type=String.class)
public MoveOrderAdditionalInfo setDestinationTableName(String destinationTableName) {
this.destinationTableName = destinationTableName;
return this;
}

@JSONElement(name="sourceTableName", type=String.class)
public MoveOrderAdditionalInfo setSourceTableName(String sourceTableName) {
this.sourceTableName = sourceTableName;
return this;
}


}
