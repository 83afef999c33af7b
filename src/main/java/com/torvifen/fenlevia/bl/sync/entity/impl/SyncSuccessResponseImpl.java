package com.torvifen.fenlevia.bl.sync.entity.impl;
// P3 SKELETON
public class SyncSuccessResponseImpl implements com.torvifen.fenlevia.bl.sync.entity.SyncSuccessResponse {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
