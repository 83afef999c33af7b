package com.torvifen.fenlevia.app.dal.supplier.entity;
// P3 SKELETON
public interface DAOItemSupplier extends android.os.Parcelable {
}
