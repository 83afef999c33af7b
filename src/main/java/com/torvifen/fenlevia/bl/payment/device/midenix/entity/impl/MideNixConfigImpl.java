package com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl;
// P3 SKELETON
public class MideNixConfigImpl implements com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixConfig {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
