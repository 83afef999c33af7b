/*
 * Describes a credit note query where each criterion is an array of accepted values; it is not
 * Parcelable itself, and CreditNoteFilterImpl adds that.
 */
package com.torvifen.fenlevia.bl.credit.note.entity;

/**
 * Filter on credit notes.
 */
public interface CreditNoteFilter {
	String[] getId();
	CreditNoteFilter setId(String[] id);
	String[] getIdPrinter();
	CreditNoteFilter setIdPrinter(String[] idPrinter);
	Long[] getReceiptNumber();
	CreditNoteFilter setReceiptNumber(Long[] receiptNumber);
	Long[] getRefundNumber();
	CreditNoteFilter setRefundNumber(Long[] refundNumber);
	String[] getIdBill();
	CreditNoteFilter setIdBill(String[] idBill);
}
