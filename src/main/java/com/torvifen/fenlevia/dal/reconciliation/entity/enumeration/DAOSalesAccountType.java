package com.torvifen.fenlevia.dal.reconciliation.entity.enumeration;

/**
 * Stored form of SalesAccountType, matched to it by constant name.
 */
public enum DAOSalesAccountType {
}
