/*
 * Gives read access to one stored reconciliation row, which is Parcelable and carries
 * synchronized-entity state. Most figures come in pairs, a getter prefixed Original and one
 * without it, each a count as Integer or an amount as BigDecimal. They cover receipts, invoices,
 * credit notes, cancellations, cash, electronic payments, tickets, discounts and deferred
 * receipts. Bills, canceled bills and canceled invoices exist only in the Original form. The row
 * also links to a workshift, a sales account and users, and records reference and actual dates,
 * the device, the reconciliation status and the SDI status.
 */
package com.torvifen.fenlevia.dal.reconciliation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOSdiStatus;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOEReconciliationStatus;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOReconciliationType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Reconciliation (daily closing) row as stored.
 */
public interface DAOReconciliation extends Parcelable, DAOSynchronizedEntity {
	String getId();
	Long getNumber();
	String getSerialNumber();
	DAOReconciliationType getReconciliationType();
	Integer getOriginalReceiptsCount();
	BigDecimal getOriginalReceiptsAmount();
	BigDecimal getOriginalNotCashedAmount();
	String getOriginalFirstInvoice();
	String getOriginalLastInvoice();
	Integer getOriginalInvoicesCount();
	BigDecimal getOriginalInvoicesFromReceiptsAmount();
	BigDecimal getOriginalInvoicesAmount();
	Integer getOriginalCreditNotesCount();
	BigDecimal getOriginalCreditNotesAmount();
	Integer getOriginalReceiptsCanceledCount();
	BigDecimal getOriginalReceiptsCanceledAmount();
	BigDecimal getOriginalCashAmount();
	BigDecimal getOriginalElectronicAmount();
	BigDecimal getOriginalDiscountOnPaymentAmount();
	BigDecimal getOriginalTicketsAmount();
	Integer getOriginalTicketsCount();
	BigDecimal getOriginalDeferredReceiptsAmount();
	Integer getReceiptsCount();
	BigDecimal getReceiptsAmount();
	BigDecimal getNotCashedAmount();
	String getFirstInvoice();
	String getLastInvoice();
	Integer getInvoicesCount();
	BigDecimal getInvoicesFromReceiptsAmount();
	BigDecimal getInvoicesAmount();
	Integer getCreditNotesCount();
	BigDecimal getCreditNotesAmount();
	Integer getReceiptsCanceledCount();
	BigDecimal getReceiptsCanceledAmount();
	BigDecimal getCashAmount();
	BigDecimal getElectronicAmount();
	BigDecimal getDiscountOnPaymentAmount();
	BigDecimal getTicketsAmount();
	Integer getTicketsCount();
	BigDecimal getDeferredReceiptsAmount();
	Integer getOriginalBillsCount();
	BigDecimal getOriginalBillsAmount();
	Integer getOriginalBillsCanceledCount();
	BigDecimal getOriginalBillsCanceledAmount();
	Integer getOriginalInvoicesCanceledCount();
	BigDecimal getOriginalInvoicesCanceledAmount();
	String getIdWorkshift();
	String getIdSalesAccount();
	String getIdUserApp();
	/**
	 * getIdUserFO returns an Integer, unlike getIdUserApp's String, so the two ids cannot be
	 * compared directly.
	 */
	Integer getIdUserFO();
	Date getReferenceDate();
	Date getDate();
	/**
	 * The device id is a Long, unlike the String ids of the other links.
	 */
	Long getIdDevice();
	DAOEReconciliationStatus getEReconciliationStatus();
	DAOSdiStatus getSdiStatus();
}
