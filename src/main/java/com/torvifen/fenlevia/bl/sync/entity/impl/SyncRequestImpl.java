package com.torvifen.fenlevia.bl.sync.entity.impl;
// P3 SKELETON
public class SyncRequestImpl implements com.torvifen.fenlevia.bl.sync.entity.SyncRequest {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
