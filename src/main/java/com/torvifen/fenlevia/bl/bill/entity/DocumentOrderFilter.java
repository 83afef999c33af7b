package com.torvifen.fenlevia.bl.bill.entity;
// P3 SKELETON
public interface DocumentOrderFilter extends android.os.Parcelable {
}
