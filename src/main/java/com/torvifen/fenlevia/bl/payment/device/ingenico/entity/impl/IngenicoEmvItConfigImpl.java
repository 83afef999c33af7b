package com.torvifen.fenlevia.bl.payment.device.ingenico.entity.impl;
// P3 SKELETON
public class IngenicoEmvItConfigImpl implements com.torvifen.fenlevia.bl.payment.device.ingenico.entity.IngenicoEmvItConfig {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
