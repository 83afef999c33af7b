package com.torvifen.fenlevia.bl.reconciliation.entity;
// P3 SKELETON
public interface ReconciliationTaxPayment extends android.os.Parcelable {
}
