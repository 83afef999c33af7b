/*
 * Carries one tax's amounts within a reconciliation and is the parent of per-payment and
 * per-department breakdowns. It links up to its reconciliation through idReconciliation and names
 * its tax both by idTax and through a Tax object slot. ReconciliationTaxPayment and
 * ReconciliationTaxDepartment rows point back to it through idReconciliationTax. Most amount
 * categories come as a pair, an Original value and a plain one. Every amount is a BigDecimal, so
 * totals keep exact decimal values instead of binary floating point. Setters return this interface
 * throughout.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity;

import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.sync.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Reconciliation tax as the rest of the program sees it; ReconciliationTaxImpl holds the data.
 */
public interface ReconciliationTax extends BaseEntity {
	/**
	 * Foreign key to the parent reconciliation. The id alone links this row; no loaded object is
	 * needed.
	 */
	String getIdReconciliation();
	ReconciliationTax setIdReconciliation(String idReconciliation);
	/**
	 * idTax and the Tax object have separate setters. Nothing in this contract keeps them in step.
	 */
	String getIdTax();
	ReconciliationTax setIdTax(String idTax);
	Tax getTax();
	ReconciliationTax setTax(Tax tax);
	/**
	 * From here on, the Original value and the plain value of a category are separate values, each
	 * with its own getter and setter.
	 */
	BigDecimal getOriginalReceiptsCanceledAmount();
	ReconciliationTax setOriginalReceiptsCanceledAmount(BigDecimal originalReceiptsCanceledAmount);
	BigDecimal getReceiptsCanceledAmount();
	ReconciliationTax setReceiptsCanceledAmount(BigDecimal receiptsCanceledAmount);
	BigDecimal getOriginalCashAmount();
	ReconciliationTax setOriginalCashAmount(BigDecimal originalCashAmount);
	BigDecimal getCashAmount();
	ReconciliationTax setCashAmount(BigDecimal cashAmount);
	BigDecimal getOriginalElectronicAmount();
	ReconciliationTax setOriginalElectronicAmount(BigDecimal originalElectronicAmount);
	BigDecimal getElectronicAmount();
	ReconciliationTax setElectronicAmount(BigDecimal electronicAmount);
	BigDecimal getOriginalInvoicesAmount();
	ReconciliationTax setOriginalInvoicesAmount(BigDecimal originalInvoicesAmount);
	BigDecimal getInvoicesAmount();
	ReconciliationTax setInvoicesAmount(BigDecimal invoicesAmount);
	BigDecimal getOriginalReceiptsAmount();
	ReconciliationTax setOriginalReceiptsAmount(BigDecimal originalCloseAmount);
	BigDecimal getReceiptsAmount();
	ReconciliationTax setReceiptsAmount(BigDecimal closeAmount);
	BigDecimal getOriginalTicketsAmount();
	ReconciliationTax setOriginalTicketsAmount(BigDecimal originalTicketsAmount);
	BigDecimal getTicketsAmount();
	ReconciliationTax setTicketsAmount(BigDecimal originalTicketsAmount);
	BigDecimal getOriginalCreditNotesAmount();
	ReconciliationTax setOriginalCreditNotesAmount(BigDecimal originalCreditNotesAmount);
	/**
	 * The deferred receipts getters sit here, but setDeferredReceiptsAmount comes later, after the
	 * discount-on-payment pair. Look methods up by name, not by position.
	 */
	BigDecimal getOriginalDeferredReceiptsAmount();
	ReconciliationTax setOriginalDeferredReceiptsAmount(BigDecimal originalDeferredReceiptsAmount);
	BigDecimal getDeferredReceiptsAmount();
	BigDecimal getOriginalDiscountOnPaymentAmount();
	ReconciliationTax setOriginalDiscountOnPaymentAmount(BigDecimal originalDiscountOnPaymentAmount);
	BigDecimal getDiscountOnPaymentAmount();
	ReconciliationTax setDiscountOnPaymentAmount(BigDecimal discountOnPaymentAmount);
	ReconciliationTax setDeferredReceiptsAmount(BigDecimal deferredTicketsAmount);
	BigDecimal getCreditNotesAmount();
	ReconciliationTax setCreditNotesAmount(BigDecimal creditNotesAmount);
	BigDecimal getOriginalPendingGoodsAmount();
	ReconciliationTax setOriginalPendingGoodsAmount(BigDecimal originalPendingGoodsAmount);
	BigDecimal getPendingGoodsAmount();
	ReconciliationTax setPendingGoodsAmount(BigDecimal pendingGoodsAmount);
	BigDecimal getOriginalNotCashedGiftsAmount();
	ReconciliationTax setOriginalNotCashedGiftsAmount(BigDecimal originalNotCashedGiftsAmount);
	BigDecimal getNotCashedGiftsAmount();
	ReconciliationTax setNotCashedGiftsAmount(BigDecimal notCashedGiftsAmount);
	BigDecimal getOriginalNotCashedServicesAmount();
	ReconciliationTax setOriginalNotCashedServicesAmount(BigDecimal originalNotCashedServicesAmount);
	BigDecimal getNotCashedServicesAmount();
	ReconciliationTax setNotCashedServicesAmount(BigDecimal notCashedServicesAmount);
	BigDecimal getOriginalNotCashedAmount();
	ReconciliationTax setOriginalNotCashedAmount(BigDecimal originalNotCashedAmount);
	BigDecimal getNotCashedAmount();
	ReconciliationTax setNotCashedAmount(BigDecimal notCashedAmount);
	/**
	 * These lists hold the child rows that reference this tax through idReconciliationTax. They
	 * break the tax down by payment and by department.
	 */
	List<ReconciliationTaxPayment> getReconciliationTaxPayments();
	ReconciliationTax setReconciliationTaxPayments(List<ReconciliationTaxPayment> reconciliationTaxPayments);
	List<ReconciliationTaxDepartment> getReconciliationTaxDepartments();
	ReconciliationTax setReconciliationTaxDepartments(List<ReconciliationTaxDepartment> reconciliationTaxDepartments);
	/**
	 * Bills, canceled bills and canceled invoices have only an Original value here, with no plain
	 * counterpart.
	 */
	BigDecimal getOriginalBillsAmount();
	ReconciliationTax setOriginalBillsAmount(BigDecimal originalBillsAmount);
	BigDecimal getOriginalBillsCanceledAmount();
	ReconciliationTax setOriginalBillsCanceledAmount(BigDecimal originalBillsCanceledAmount);
	BigDecimal getOriginalInvoicesCanceledAmount();
	ReconciliationTax setOriginalInvoicesCanceledAmount(BigDecimal originalInvoicesCanceledAmount);
}
