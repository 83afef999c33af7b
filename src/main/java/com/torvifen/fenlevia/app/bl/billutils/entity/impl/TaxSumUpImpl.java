package com.torvifen.fenlevia.app.bl.billutils.entity.impl;
// P3 SKELETON
public class TaxSumUpImpl implements com.torvifen.fenlevia.app.bl.billutils.entity.TaxSumUp {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
