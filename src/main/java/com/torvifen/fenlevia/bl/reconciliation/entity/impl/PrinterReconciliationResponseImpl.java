package com.torvifen.fenlevia.bl.reconciliation.entity.impl;
// P3 SKELETON
public class PrinterReconciliationResponseImpl implements com.torvifen.fenlevia.bl.reconciliation.entity.PrinterReconciliationResponse {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
