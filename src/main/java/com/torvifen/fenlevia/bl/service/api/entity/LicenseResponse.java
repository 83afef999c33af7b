package com.torvifen.fenlevia.bl.service.api.entity;
// P3 SKELETON
public interface LicenseResponse extends android.os.Parcelable {
}
