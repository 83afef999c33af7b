package com.torvifen.fenlevia.bl.customerdisplay.entity;
// P3 SKELETON
public interface CustomerDisplayFilter extends android.os.Parcelable {
}
