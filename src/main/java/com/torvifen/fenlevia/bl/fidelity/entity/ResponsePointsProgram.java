package com.torvifen.fenlevia.bl.fidelity.entity;
// P3 SKELETON
public interface ResponsePointsProgram extends android.os.Parcelable {
}
