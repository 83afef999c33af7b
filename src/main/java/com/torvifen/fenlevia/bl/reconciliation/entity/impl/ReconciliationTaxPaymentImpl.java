package com.torvifen.fenlevia.bl.reconciliation.entity.impl;
// P3 SKELETON
public class ReconciliationTaxPaymentImpl implements com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment {
public int describeContents() { return 0; }
 public void writeToParcel(android.os.Parcel out, int flags) {}
}
