package com.torvifen.fenlevia.app.bl.billutils.entity;
// P3 SKELETON
public interface TmpAmountData extends android.os.Parcelable {
}
