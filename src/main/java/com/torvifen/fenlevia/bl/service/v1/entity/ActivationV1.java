package com.torvifen.fenlevia.bl.service.v1.entity;
// P3 SKELETON
public interface ActivationV1 extends android.os.Parcelable {
}
