/*
 * Gives read access to the per-department breakdown of one reconciliation tax row, reached through
 * getIdReconciliationTax. It repeats the tax row's current and Original BigDecimal amounts except
 * the pending-goods, services and gifts ones. Like that row, it is Parcelable without
 * synchronized-entity state.
 */
package com.torvifen.fenlevia.dal.reconciliation.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * DAOReconciliationTaxDepartment as the rest of the program sees it; DAOReconciliationTaxDepartmentImpl holds the data.
 */
public interface DAOReconciliationTaxDepartment extends Parcelable {
	BigDecimal getReceiptsAmount();
	BigDecimal getInvoicesAmount();
	BigDecimal getReceiptsCanceledAmount();
	BigDecimal getCreditNotesAmount();
	BigDecimal getCashAmount();
	BigDecimal getElectronicAmount();
	BigDecimal getDiscountOnPaymentAmount();
	BigDecimal getDeferredReceiptsAmount();
	BigDecimal getOriginalReceiptsAmount();
	BigDecimal getOriginalInvoicesAmount();
	BigDecimal getOriginalReceiptsCanceledAmount();
	BigDecimal getOriginalCreditNotesAmount();
	BigDecimal getOriginalCashAmount();
	BigDecimal getOriginalElectronicAmount();
	BigDecimal getOriginalDiscountOnPaymentAmount();
	BigDecimal getOriginalDeferredReceiptsAmount();
	BigDecimal getOriginalNotCashedAmount();
	BigDecimal getNotCashedAmount();
	BigDecimal getTicketsAmount();
	BigDecimal getOriginalTicketsAmount();
	BigDecimal getOriginalBillsAmount();
	BigDecimal getOriginalBillsCanceledAmount();
	BigDecimal getOriginalInvoicesCanceledAmount();
	String getId();
	/**
	 * The parent is the tax row, not the reconciliation, so reaching the reconciliation takes two
	 * lookups.
	 */
	String getIdReconciliationTax();
	String getIdDepartment();
}
