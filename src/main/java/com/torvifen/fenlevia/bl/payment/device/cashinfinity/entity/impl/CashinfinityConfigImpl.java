package com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.impl;
// P3 SKELETON
public class CashinfinityConfigImpl implements com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.CashinfinityConfig {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
