package com.torvifen.fenlevia.bl.reconciliation.entity;
// P3 SKELETON
public interface PrinterReconciliationResponse extends android.os.Parcelable {
}
