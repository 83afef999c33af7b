package com.torvifen.fenlevia.bl.bill.entity.impl;
// P3 SKELETON
public class DocumentOrderFilterImpl implements com.torvifen.fenlevia.bl.bill.entity.DocumentOrderFilter {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
