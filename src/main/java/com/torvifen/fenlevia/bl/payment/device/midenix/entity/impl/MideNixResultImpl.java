package com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl;
// P3 SKELETON
public class MideNixResultImpl implements com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixResult {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
