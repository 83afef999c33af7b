package com.torvifen.fenlevia.bl.fidelity.entity;
// P3 SKELETON
public interface PointsTransaction extends android.os.Parcelable {
}
