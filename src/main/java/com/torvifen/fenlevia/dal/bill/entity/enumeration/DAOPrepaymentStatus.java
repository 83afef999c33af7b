/*
 * A single constant, so DAODocumentOrder.getPrepaymentStatus yields PAYED or null.
 */
package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of PrepaymentStatus, matched to it by constant name.
 */
public enum DAOPrepaymentStatus {
	PAYED
}
