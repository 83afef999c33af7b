package com.torvifen.fenlevia.bl.fidelity.entity;
// P3 SKELETON
public interface TempPromo extends android.os.Parcelable {
}
