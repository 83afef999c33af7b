package com.torvifen.fenlevia.bl.service.api.entity.impl;
// P3 SKELETON
public class LicenseResponseImpl implements com.torvifen.fenlevia.bl.service.api.entity.LicenseResponse {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
