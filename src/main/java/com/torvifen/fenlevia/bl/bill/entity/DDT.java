package com.torvifen.fenlevia.bl.bill.entity;
// P3 SKELETON
public interface DDT extends android.os.Parcelable {
}
