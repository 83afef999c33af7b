package com.torvifen.fenlevia.app.bl.billutils.entity;
// P3 SKELETON
public interface DepartmentTmpAmountData extends android.os.Parcelable {
}
