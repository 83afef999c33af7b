package com.torvifen.fenlevia.bl.fidelity.entity;
// P3 SKELETON
public interface PromoUsageError extends android.os.Parcelable {
}
