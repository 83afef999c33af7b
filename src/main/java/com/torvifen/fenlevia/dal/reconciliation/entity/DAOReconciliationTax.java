/*
 * Gives read access to the per-tax totals of one reconciliation, linked through
 * getIdReconciliation and getIdTax. It pairs current and Original amounts, all BigDecimal. It also
 * adds amounts absent from the reconciliation row, such as pending goods, not-cashed services and
 * not-cashed gifts. It extends Parcelable but, unlike the reconciliation row, not the
 * synchronized-entity interface.
 */
package com.torvifen.fenlevia.dal.reconciliation.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * DAOReconciliationTax as the rest of the program sees it; DAOReconciliationTaxImpl holds the data.
 */
public interface DAOReconciliationTax extends Parcelable {
	BigDecimal getPendingGoodsAmount();
	BigDecimal getNotCashedServicesAmount();
	BigDecimal getDeferredReceiptsAmount();
	BigDecimal getNotCashedGiftsAmount();
	BigDecimal getReceiptsAmount();
	BigDecimal getInvoicesAmount();
	BigDecimal getReceiptsCanceledAmount();
	BigDecimal getCreditNotesAmount();
	BigDecimal getCashAmount();
	BigDecimal getElectronicAmount();
	BigDecimal getDiscountOnPaymentAmount();
	BigDecimal getOriginalReceiptsAmount();
	BigDecimal getOriginalInvoicesAmount();
	BigDecimal getOriginalReceiptsCanceledAmount();
	BigDecimal getOriginalCreditNotesAmount();
	BigDecimal getOriginalPendingGoodsAmount();
	BigDecimal getOriginalCashAmount();
	BigDecimal getOriginalElectronicAmount();
	BigDecimal getOriginalDiscountOnPaymentAmount();
	BigDecimal getNotCashedAmount();
	BigDecimal getTicketsAmount();
	BigDecimal getOriginalNotCashedAmount();
	BigDecimal getOriginalNotCashedServicesAmount();
	BigDecimal getOriginalDeferredReceiptsAmount();
	BigDecimal getOriginalNotCashedGiftsAmount();
	BigDecimal getOriginalTicketsAmount();
	BigDecimal getOriginalBillsAmount();
	BigDecimal getOriginalBillsCanceledAmount();
	BigDecimal getOriginalInvoicesCanceledAmount();
	/**
	 * The ids come after the amounts; they are plain Strings referring to the parent
	 * reconciliation and the tax.
	 */
	String getId();
	String getIdReconciliation();
	String getIdTax();
}
