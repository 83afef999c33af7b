package com.torvifen.fenlevia.bl.fidelity.entity;
// P3 SKELETON
public interface PromoUsage extends android.os.Parcelable {
}
