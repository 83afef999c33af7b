package com.torvifen.fenlevia.bl.customer.entity;
// P3 SKELETON
public interface CustomerQueryFilter extends android.os.Parcelable {
}
