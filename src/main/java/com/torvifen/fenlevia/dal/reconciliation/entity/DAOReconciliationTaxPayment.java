/*
 * Read-only view of one payment entry under a reconciliation tax row, which it links to through
 * getIdReconciliationTax. Every amount is a BigDecimal with a canceled counterpart. Receipts come
 * in plain and original form, while bills and invoices come only in original form.
 */
package com.torvifen.fenlevia.dal.reconciliation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;

import java.math.BigDecimal;

/**
 * DAOReconciliationTaxPayment as the rest of the program sees it; DAOReconciliationTaxPaymentImpl holds the data.
 */
public interface DAOReconciliationTaxPayment extends Parcelable {
	BigDecimal getReceiptsAmount();
	BigDecimal getReceiptsCanceledAmount();
	BigDecimal getOriginalReceiptsAmount();
	BigDecimal getOriginalReceiptsCanceledAmount();
	BigDecimal getOriginalBillsAmount();
	BigDecimal getOriginalBillsCanceledAmount();
	BigDecimal getOriginalInvoicesAmount();
	BigDecimal getOriginalInvoicesCanceledAmount();
	String getId();
	String getIdReconciliationTax();
	DAOPaymentType getPaymentType();
	String getIdCustomPayment();
}
