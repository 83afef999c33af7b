package com.torvifen.fenlevia.bl.reconciliation.entity;
// P3 SKELETON
public interface ReconciliationTaxDepartment extends android.os.Parcelable {
}
