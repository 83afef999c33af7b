/*
 * Parcelable, not a synced BaseEntity. It tracks only an original receipts amount, unlike
 * ReconciliationTaxPayment, which pairs its amounts and is tied to a reconciliation tax by id.
 * Setters return the same interface for chaining.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

import java.math.BigDecimal;

/**
 * The receipts total of one payment type (or custom payment) in a reconciliation.
 */
public interface ReconciliationPayment extends Parcelable {
	PaymentType getPaymentType();
	ReconciliationPayment setPaymentType(PaymentType paymentType);
	String getIdCustomPayment();
	ReconciliationPayment setIdCustomPayment(String idCustomPayment);
	CustomPayment getCustomPayment();
	ReconciliationPayment setCustomPayment(CustomPayment customPayment);
	BigDecimal getOriginalReceiptsAmount();
	ReconciliationPayment setOriginalReceiptsAmount(BigDecimal originalReceiptsAmount);
}
