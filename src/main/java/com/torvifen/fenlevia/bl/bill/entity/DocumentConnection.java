package com.torvifen.fenlevia.bl.bill.entity;
// P3 SKELETON
public interface DocumentConnection extends android.os.Parcelable {
}
