package com.torvifen.fenlevia.app.dal.supplier.entity;
// P3 SKELETON
public interface DAOCost extends android.os.Parcelable {
}
