package com.torvifen.fenlevia.bl.payment.device.entity.impl;
// P3 SKELETON
public class AlroVioFilterImpl implements com.torvifen.fenlevia.bl.payment.device.entity.AlroVioFilter {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
