package com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.impl;
// P3 SKELETON
public class CashmaticConfigImpl implements com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.CashmaticConfig {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
