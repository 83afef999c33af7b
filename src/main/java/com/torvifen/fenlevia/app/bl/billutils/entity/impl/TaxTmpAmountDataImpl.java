package com.torvifen.fenlevia.app.bl.billutils.entity.impl;
// P3 SKELETON
public class TaxTmpAmountDataImpl implements com.torvifen.fenlevia.app.bl.billutils.entity.TaxTmpAmountData {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
