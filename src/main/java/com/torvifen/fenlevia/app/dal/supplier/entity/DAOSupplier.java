package com.torvifen.fenlevia.app.dal.supplier.entity;
// P3 SKELETON
public interface DAOSupplier extends android.os.Parcelable {
}
