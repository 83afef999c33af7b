package com.torvifen.fenlevia.bl.payment.device.entity.impl;
// P3 SKELETON
public class AutomaticDrawerStatusImpl implements com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
