package com.torvifen.fenlevia.app.bl.billutils.entity.impl;
// P3 SKELETON
public class BillSumUpImpl implements com.torvifen.fenlevia.app.bl.billutils.entity.BillSumUp {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
