package com.torvifen.fenlevia.bl.reconciliation.entity;
// P3 SKELETON
public interface ReconciliationPayment extends android.os.Parcelable {
}
