package com.torvifen.fenlevia.bl.reconciliation.entity.impl;
// P3 SKELETON
public class ReconciliationTaxDepartmentImpl implements com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
