/*
 * Declares the accessor contract for a credit note that can travel inside Android Parcels. Each
 * setter returns a CreditNote, so calls chain on one object. Numbers and the split-payment flag
 * are boxed types, so an unset value reads as null rather than zero or false.
 */
package com.torvifen.fenlevia.bl.credit.note.entity;

import android.os.Parcelable;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import java.util.Date;

/**
 * A credit note issued on a bill: the printer and numbers it was printed with and its e-invoice extra data.
 */
public interface CreditNote extends Parcelable {
	String getId();
	CreditNote setId(String id);
	/**
	 * The printer appears twice, as an id and as a Printer object; CreditNoteImpl keeps them in
	 * separate fields, so setting one leaves the other unchanged.
	 */
	String getIdPrinter();
	CreditNote setIdPrinter(String idPrinter);
	Printer getPrinter();
	CreditNote setPrinter(Printer printer);
	Long getReceiptNumber();
	CreditNote setReceiptNumber(Long receiptNumber);
	String getIdDocumentNumbering();
	CreditNote setIdDocumentNumbering(String idDocumentNumbering);
	Long getRefundNumber();
	CreditNote setRefundNumber(Long refundNumber);
	String getIdBill();
	CreditNote setIdBill(String idBill);
	String getExtraDataDocumentId();
	CreditNote setExtraDataDocumentId(String extraDataDocumentId);
	Date getExtraDataDate();
	CreditNote setExtraDataDate(Date extraDataDate);
	Long getReceiptZNumber();
	CreditNote setReceiptZNumber(Long receiptZNumber);
	Boolean getSplitPayment();
	CreditNote setSplitPayment(Boolean splitPayment);
	String getExtraDataNature();
	CreditNote setExtraDataNature(String extraDataNature);
	String getExtraDataCCC();
	CreditNote setExtraDataCCC(String extraDataCCC);
	String getExtraDataCUP();
	CreditNote setExtraDataCUP(String extraDataCUP);
	String getExtraDataCIG();
	CreditNote setExtraDataCIG(String extraDataCIG);
}
