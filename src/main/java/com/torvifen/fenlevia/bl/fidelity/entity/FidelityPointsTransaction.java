package com.torvifen.fenlevia.bl.fidelity.entity;
// P3 SKELETON
public interface FidelityPointsTransaction extends android.os.Parcelable {
}
