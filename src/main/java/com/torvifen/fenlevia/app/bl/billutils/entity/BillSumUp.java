package com.torvifen.fenlevia.app.bl.billutils.entity;
// P3 SKELETON
public interface BillSumUp extends android.os.Parcelable {
}
