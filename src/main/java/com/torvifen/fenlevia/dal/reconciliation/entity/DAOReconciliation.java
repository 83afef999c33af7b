package com.torvifen.fenlevia.dal.reconciliation.entity;
// P3 SKELETON
public interface DAOReconciliation extends android.os.Parcelable {
}
