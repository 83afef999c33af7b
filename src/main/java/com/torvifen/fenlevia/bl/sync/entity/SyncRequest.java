package com.torvifen.fenlevia.bl.sync.entity;
// P3 SKELETON
public interface SyncRequest extends android.os.Parcelable {
}
