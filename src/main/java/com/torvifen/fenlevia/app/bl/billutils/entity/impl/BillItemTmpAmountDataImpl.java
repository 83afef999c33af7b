package com.torvifen.fenlevia.app.bl.billutils.entity.impl;
// P3 SKELETON
public class BillItemTmpAmountDataImpl implements com.torvifen.fenlevia.app.bl.billutils.entity.BillItemTmpAmountData {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
