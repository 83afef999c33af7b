package com.torvifen.fenlevia.bl.service.v1.entity;
// P3 SKELETON
public interface DeviceLicensesViewV1 extends android.os.Parcelable {
}
