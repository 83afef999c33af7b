package com.torvifen.fenlevia.dal.bill.entity.impl;
// P3 SKELETON
public class DAOPurchaseOrderImpl implements android.os.Parcelable {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
