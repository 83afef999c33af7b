package com.torvifen.fenlevia.bl.fidelity.entity;
// P3 SKELETON
public interface PromosUsagesRequest extends android.os.Parcelable {
}
