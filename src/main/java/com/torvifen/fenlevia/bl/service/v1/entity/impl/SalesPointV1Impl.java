package com.torvifen.fenlevia.bl.service.v1.entity.impl;
// P3 SKELETON
public class SalesPointV1Impl implements com.torvifen.fenlevia.bl.service.v1.entity.SalesPointV1 {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
