/*
 * Declares sixteen constants. Ordinals follow declaration order, so inserting a constant shifts
 * the ordinal of every constant after it.
 */
package com.torvifen.fenlevia.bl.payment.entity.enumeration;

/**
 * How a payment is made. CUSTOM payments carry their own description and settings in a CustomPayment.
 */
public enum PaymentType {
	CASH,
	TICKET,
	BANK_TRANSFER,
	POSTE_PAY,
	PAYPAL,
	CASHCARD,
	CREDITCARD,
	VOUCHER,
	VOUCHER_GOODS,
	DEFERRED,
	RIBA_30,
	RIBA_60,
	BANKCHECK,
	FIDELITYCARD,
	CUSTOM,
	OTHER
}
