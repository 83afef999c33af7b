package com.torvifen.fenlevia.bl.payment.device.quanenex.entity.impl;
// P3 SKELETON
public class QuanenexConfigImpl implements com.torvifen.fenlevia.bl.payment.device.quanenex.entity.QuanenexConfig {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
