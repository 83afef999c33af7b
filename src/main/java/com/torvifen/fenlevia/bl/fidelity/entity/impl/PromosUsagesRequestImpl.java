package com.torvifen.fenlevia.bl.fidelity.entity.impl;
// P3 SKELETON
public class PromosUsagesRequestImpl implements com.torvifen.fenlevia.bl.fidelity.entity.PromosUsagesRequest {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
