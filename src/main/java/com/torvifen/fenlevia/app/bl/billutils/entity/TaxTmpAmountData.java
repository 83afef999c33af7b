package com.torvifen.fenlevia.app.bl.billutils.entity;
// P3 SKELETON
public interface TaxTmpAmountData extends android.os.Parcelable {
}
