package com.torvifen.fenlevia.app.dal.supplier.entity;
// P3 SKELETON
public interface DAOSkuSupplierCode extends android.os.Parcelable {
}
