package com.torvifen.fenlevia.bl.fidelity.entity.impl;
// P3 SKELETON
public class PointsTransactionImpl implements com.torvifen.fenlevia.bl.fidelity.entity.PointsTransaction {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
