package com.torvifen.fenlevia.bl.fidelity.entity.impl;
// P3 SKELETON
public class PromoUsageErrorImpl implements com.torvifen.fenlevia.bl.fidelity.entity.PromoUsageError {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
