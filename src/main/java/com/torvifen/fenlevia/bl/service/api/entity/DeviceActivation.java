package com.torvifen.fenlevia.bl.service.api.entity;
// P3 SKELETON
public interface DeviceActivation extends android.os.Parcelable {
}
