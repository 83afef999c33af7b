package com.torvifen.fenlevia.bl.service.api.entity;
// P3 SKELETON
public interface LicenseFilter extends android.os.Parcelable {
}
