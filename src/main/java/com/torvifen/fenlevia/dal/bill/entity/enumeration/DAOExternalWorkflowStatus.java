package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of ExternalWorkflowStatus, matched to it by constant name.
 */
public enum DAOExternalWorkflowStatus {
}
