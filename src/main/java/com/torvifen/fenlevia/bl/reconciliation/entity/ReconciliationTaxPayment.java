/*
 * Breaks a reconciliation tax down for a single payment, tied to its parent through
 * idReconciliationTax. The payment is identified either by a PaymentType or by a custom payment id
 * with its CustomPayment object slot. Only receipts and canceled receipts have both an Original
 * and a plain amount. Invoices, canceled invoices, bills and canceled bills carry only the
 * Original value. Setters return this interface, so a row can be filled in one chained expression.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.sync.entity.BaseEntity;

import java.math.BigDecimal;

/**
 * The totals of one payment type (or custom payment) within one tax of a reconciliation.
 */
public interface ReconciliationTaxPayment extends BaseEntity {
	String getIdReconciliationTax();
	ReconciliationTaxPayment setIdReconciliationTax(String idReconciliationTax);
	/**
	 * PaymentType and the custom payment fields have independent setters. Nothing in this contract
	 * requires either one to be set.
	 */
	PaymentType getPaymentType();
	ReconciliationTaxPayment setPaymentType(PaymentType paymentType);
	String getIdCustomPayment();
	ReconciliationTaxPayment setIdCustomPayment(String idCustomPayment);
	CustomPayment getCustomPayment();
	ReconciliationTaxPayment setCustomPayment(CustomPayment customPayment);
	BigDecimal getOriginalReceiptsAmount();
	ReconciliationTaxPayment setOriginalReceiptsAmount(BigDecimal originalReceiptsAmount);
	BigDecimal getReceiptsAmount();
	ReconciliationTaxPayment setReceiptsAmount(BigDecimal receiptsAmount);
	BigDecimal getOriginalReceiptsCanceledAmount();
	ReconciliationTaxPayment setOriginalReceiptsCanceledAmount(BigDecimal originalReceiptsCanceledAmount);
	BigDecimal getReceiptsCanceledAmount();
	ReconciliationTaxPayment setReceiptsCanceledAmount(BigDecimal receiptsCanceledAmount);
	BigDecimal getOriginalInvoicesAmount();
	ReconciliationTaxPayment setOriginalInvoicesAmount(BigDecimal originalInvoicesAmount);
	BigDecimal getOriginalInvoicesCanceledAmount();
	ReconciliationTaxPayment setOriginalInvoicesCanceledAmount(BigDecimal originalInvoicesCanceledAmount);
	BigDecimal getOriginalBillsAmount();
	ReconciliationTaxPayment setOriginalBillsAmount(BigDecimal originalBillsAmount);
	BigDecimal getOriginalBillsCanceledAmount();
	ReconciliationTaxPayment setOriginalBillsCanceledAmount(BigDecimal originalBillsCanceledAmount);
}
