package com.torvifen.fenlevia.dal.reconciliation.entity.impl;
// P3 SKELETON
public class DAOReconciliationImpl implements com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliation {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
