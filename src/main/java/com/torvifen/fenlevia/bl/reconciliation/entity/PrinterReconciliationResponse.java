/*
 * Read-only contract with no setters. The number is a boxed Long, so it can be null.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity;

/**
 * What a fiscal printer reports after printing a reconciliation (daily closing): the closing
 * number and the printer's serial number.
 */
public interface PrinterReconciliationResponse {
	Long getReconciliationNumber();
	String getSerialNumber();
}
