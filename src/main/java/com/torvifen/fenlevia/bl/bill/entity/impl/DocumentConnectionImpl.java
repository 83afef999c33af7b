package com.torvifen.fenlevia.bl.bill.entity.impl;
// P3 SKELETON
public class DocumentConnectionImpl implements com.torvifen.fenlevia.bl.bill.entity.DocumentConnection {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
