package com.torvifen.fenlevia.bl.bill.entity;
// P3 SKELETON
public interface DocumentOrder extends android.os.Parcelable {
}
