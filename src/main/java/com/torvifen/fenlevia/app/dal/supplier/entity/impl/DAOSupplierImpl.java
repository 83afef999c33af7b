package com.torvifen.fenlevia.app.dal.supplier.entity.impl;
// P3 SKELETON
public class DAOSupplierImpl implements com.torvifen.fenlevia.app.dal.supplier.entity.DAOSupplier {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
