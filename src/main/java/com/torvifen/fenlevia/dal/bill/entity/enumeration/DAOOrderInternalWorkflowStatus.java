package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of OrderInternalWorkflowStatus, matched to it by constant name.
 */
public enum DAOOrderInternalWorkflowStatus {
}
