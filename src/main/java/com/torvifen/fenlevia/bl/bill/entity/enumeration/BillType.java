/*
 * A plain enum of eight constants, with no fields, constructors or methods.
 */
package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * Kind of sales document a bill stands for.
 */
public enum BillType {
	BILL,
	RECEIPT,
	INVOICE,
	CREDITNOTE,
	CREDITNOTE_ON_RECEIPT,
	DEFERRED_INVOICE,
	RECEIPT_FOR_DEFERRED_INVOICE,
	ORDER
}
