package com.torvifen.fenlevia.bl.payment.device.entity.impl;
// P3 SKELETON
public class AlroVioModelDescriptionImpl implements com.torvifen.fenlevia.bl.payment.device.entity.AlroVioModelDescription {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
