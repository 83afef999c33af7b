/*
 * Breaks a reconciliation tax down for a single department. It references the tax row through
 * idReconciliationTax, and the department both by id and through a Department object slot. Its
 * amount categories mirror those of ReconciliationTax, as BigDecimal values with chained setters
 * that return this interface. Most categories are declared twice, as an Original value and a plain
 * value. After the receipts pair, the Original members come grouped first and the plain ones
 * after, so most pairs are far apart in the declaration.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.sync.entity.BaseEntity;

import java.math.BigDecimal;

/**
 * The totals of one department within one tax of a reconciliation; the original amounts are
 * computed from the documents, the others are the ones confirmed.
 */
public interface ReconciliationTaxDepartment extends BaseEntity {
	/**
	 * Links this row to its parent ReconciliationTax by id.
	 */
	String getIdReconciliationTax();
	ReconciliationTaxDepartment setIdReconciliationTax(String idReconciliationTax);
	/**
	 * The id and the Department object are set through separate methods. Code that fills one must
	 * also fill the other if both are read later.
	 */
	String getIdDepartment();
	ReconciliationTaxDepartment setIdDepartment(String idDepartment);
	Department getDepartment();
	ReconciliationTaxDepartment setDepartment(Department department);
	/**
	 * Receipts is the only pair declared side by side.
	 */
	BigDecimal getOriginalReceiptsAmount();
	ReconciliationTaxDepartment setOriginalReceiptsAmount(BigDecimal originalReceiptsAmount);
	BigDecimal getReceiptsAmount();
	ReconciliationTaxDepartment setReceiptsAmount(BigDecimal receiptsAmount);
	BigDecimal getOriginalNotCashedAmount();
	ReconciliationTaxDepartment setOriginalNotCashedAmount(BigDecimal originalNotCashedAmount);
	BigDecimal getOriginalInvoicesAmount();
	ReconciliationTaxDepartment setOriginalInvoicesAmount(BigDecimal originalInvoicesAmount);
	BigDecimal getOriginalReceiptsCanceledAmount();
	ReconciliationTaxDepartment setOriginalReceiptsCanceledAmount(BigDecimal originalReceiptsCanceledAmount);
	BigDecimal getOriginalCreditNotesAmount();
	ReconciliationTaxDepartment setOriginalCreditNotesAmount(BigDecimal originalCreditNotesAmount);
	BigDecimal getOriginalCashAmount();
	ReconciliationTaxDepartment setOriginalCashAmount(BigDecimal originalCashAmount);
	BigDecimal getOriginalElectronicAmount();
	ReconciliationTaxDepartment setOriginalElectronicAmount(BigDecimal originalElectronicAmount);
	BigDecimal getOriginalDiscountOnPaymentAmount();
	ReconciliationTaxDepartment setOriginalDiscountOnPaymentAmount(BigDecimal originalDiscountOnPaymentAmount);
	BigDecimal getOriginalTicketsAmount();
	ReconciliationTaxDepartment setOriginalTicketsAmount(BigDecimal originalTicketsAmount);
	BigDecimal getOriginalDeferredReceiptsAmount();
	ReconciliationTaxDepartment setOriginalDeferredReceiptsAmount(BigDecimal originalDeferredReceiptsAmount);
	/**
	 * The plain counterparts of the Original values above start here, in a different order. Match
	 * pairs by name, not by position.
	 */
	BigDecimal getNotCashedAmount();
	ReconciliationTaxDepartment setNotCashedAmount(BigDecimal notCashedAmount);
	BigDecimal getInvoicesAmount();
	ReconciliationTaxDepartment setInvoicesAmount(BigDecimal invoicesAmount);
	BigDecimal getReceiptsCanceledAmount();
	ReconciliationTaxDepartment setReceiptsCanceledAmount(BigDecimal receiptsCanceledAmount);
	BigDecimal getCreditNotesAmount();
	ReconciliationTaxDepartment setCreditNotesAmount(BigDecimal creditNotesAmount);
	BigDecimal getCashAmount();
	ReconciliationTaxDepartment setCashAmount(BigDecimal cashAmount);
	BigDecimal getElectronicAmount();
	ReconciliationTaxDepartment setElectronicAmount(BigDecimal electronicAmount);
	BigDecimal getDiscountOnPaymentAmount();
	ReconciliationTaxDepartment setDiscountOnPaymentAmount(BigDecimal discountOnPaymentAmount);
	BigDecimal getTicketsAmount();
	ReconciliationTaxDepartment setTicketsAmount(BigDecimal ticketsAmount);
	BigDecimal getDeferredReceiptsAmount();
	ReconciliationTaxDepartment setDeferredReceiptsAmount(BigDecimal deferredReceiptsAmount);
	/**
	 * Bills, canceled bills and canceled invoices exist only as Original values. They have no
	 * plain getters or setters.
	 */
	BigDecimal getOriginalBillsAmount();
	ReconciliationTaxDepartment setOriginalBillsAmount(BigDecimal originalBillsAmount);
	BigDecimal getOriginalBillsCanceledAmount();
	ReconciliationTaxDepartment setOriginalBillsCanceledAmount(BigDecimal originalBillsCanceledAmount);
	BigDecimal getOriginalInvoicesCanceledAmount();
	ReconciliationTaxDepartment setOriginalInvoicesCanceledAmount(BigDecimal originalInvoicesCanceledAmount);
}
