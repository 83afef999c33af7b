package com.torvifen.fenlevia.app.bl.billutils.entity;
// P3 SKELETON
public interface BillItemTmpAmountData extends android.os.Parcelable {
}
