package com.torvifen.fenlevia.app.bl.billutils.entity;
// P3 SKELETON
public interface DepartmentSumpUp extends android.os.Parcelable {
}
