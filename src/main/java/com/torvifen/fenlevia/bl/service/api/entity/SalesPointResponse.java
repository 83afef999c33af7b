package com.torvifen.fenlevia.bl.service.api.entity;
// P3 SKELETON
public interface SalesPointResponse extends android.os.Parcelable {
}
