package com.torvifen.fenlevia.bl.payment.device.pax.entity.impl;
// P3 SKELETON
public class PaxConfigImpl implements com.torvifen.fenlevia.bl.payment.device.pax.entity.PaxConfig {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
