package com.torvifen.fenlevia.bl.service.v1.entity.impl;
// P3 SKELETON
public class DeviceLicensesViewV1Impl implements com.torvifen.fenlevia.bl.service.v1.entity.DeviceLicensesViewV1 {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
