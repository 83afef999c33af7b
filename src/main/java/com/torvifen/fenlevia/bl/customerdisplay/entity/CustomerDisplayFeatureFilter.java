package com.torvifen.fenlevia.bl.customerdisplay.entity;
// P3 SKELETON
public interface CustomerDisplayFeatureFilter extends android.os.Parcelable {
}
