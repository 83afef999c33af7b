/*
 * Four constants with no fields or methods; their declaration order fixes each one's ordinal()
 * value.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.enumeration;

/**
 * The document kinds a reconciliation adds its tax totals up by.
 */
public enum ReconciliationFeesTaxType {
	RECONCILIATION_TAX_RECEIPT,
	RECONCILIATION_TAX_INVOICE,
	RECONCILIATION_TAX_CREDIT_NOTE,
	RECONCILIATION_TAX_CANCELED
}
