package com.torvifen.fenlevia.dal.reconciliation.entity.enumeration;

/**
 * Stored form of EReconciliationStatus, matched to it by constant name.
 */
public enum DAOEReconciliationStatus {
}
