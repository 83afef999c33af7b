package com.torvifen.fenlevia.bl.payment.device.vne.entity.impl;
// P3 SKELETON
public class VNEConfigImpl implements com.torvifen.fenlevia.bl.payment.device.vne.entity.VNEConfig {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
