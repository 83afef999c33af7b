package com.torvifen.fenlevia.bl.service.api.entity.impl;
// P3 SKELETON
public class DeviceActivationImpl implements com.torvifen.fenlevia.bl.service.api.entity.DeviceActivation {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
