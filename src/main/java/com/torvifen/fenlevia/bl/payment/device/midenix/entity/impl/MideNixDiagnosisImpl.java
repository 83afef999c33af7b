package com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl;
// P3 SKELETON
public class MideNixDiagnosisImpl implements com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixDiagnosis {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
