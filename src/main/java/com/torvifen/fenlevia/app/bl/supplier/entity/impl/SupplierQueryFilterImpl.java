package com.torvifen.fenlevia.app.bl.supplier.entity.impl;
// P3 SKELETON
public class SupplierQueryFilterImpl implements com.torvifen.fenlevia.app.bl.supplier.entity.SupplierQueryFilter {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
