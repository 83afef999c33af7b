package com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl;
// P3 SKELETON
public class MideNixStatusImpl implements com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixStatus {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
