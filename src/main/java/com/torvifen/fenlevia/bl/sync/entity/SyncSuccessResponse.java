package com.torvifen.fenlevia.bl.sync.entity;
// P3 SKELETON
public interface SyncSuccessResponse extends android.os.Parcelable {
}
