package com.torvifen.fenlevia.app.bl.supplier.entity;
// P3 SKELETON
public interface SupplierQueryFilter extends android.os.Parcelable {
}
