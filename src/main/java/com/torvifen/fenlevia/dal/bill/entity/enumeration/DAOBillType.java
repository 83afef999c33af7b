/*
 * Eight bill kinds, from BILL through ORDER, returned by DAOBill.getBillType.
 */
package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of BillType, matched to it by constant name.
 */
public enum DAOBillType {
	BILL,
	RECEIPT,
	INVOICE,
	CREDITNOTE,
	CREDITNOTE_ON_RECEIPT,
	DEFERRED_INVOICE,
	RECEIPT_FOR_DEFERRED_INVOICE,
	ORDER
}
