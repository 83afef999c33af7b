/*
 * Parcelable contract for a card terminal payment outcome. Result is a boxed Boolean, so callers
 * must handle null besides true and false, and the setters return the result for chaining.
 */
package com.torvifen.fenlevia.bl.payment.device.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

/**
 * Outcome of a payment on a card terminal: whether it went through, the payment type used and the terminal receipt.
 */
public interface AlroVioResult extends Parcelable {
	Boolean getResult();
	AlroVioResult setResult(Boolean result);
	PaymentType getPaymentType();
	AlroVioResult setPaymentType(PaymentType paymentType);
	String getCardTransactionReceipt();
	AlroVioResult setCardTransactionReceipt(String cardTransactionReceipt);
}
