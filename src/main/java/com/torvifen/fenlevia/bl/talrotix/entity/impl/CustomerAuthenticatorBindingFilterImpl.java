package com.torvifen.fenlevia.bl.talrotix.entity.impl;
// P3 SKELETON
public class CustomerAuthenticatorBindingFilterImpl implements android.os.Parcelable {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
