package com.torvifen.fenlevia.app.bl.billutils.entity;
// P3 SKELETON
public interface TaxSumUp extends android.os.Parcelable {
}
