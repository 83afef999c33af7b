package com.torvifen.fenlevia.bl.fidelity.entity.impl;
// P3 SKELETON
public class TempPromoImpl implements com.torvifen.fenlevia.bl.fidelity.entity.TempPromo {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
