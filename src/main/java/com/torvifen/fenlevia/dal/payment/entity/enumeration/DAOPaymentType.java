/*
 * Since matching is by name, renaming a constant breaks reading any stored row that holds the old
 * name.
 */
package com.torvifen.fenlevia.dal.payment.entity.enumeration;

/**
 * Stored form of PaymentType; mapped by constant name.
 */
public enum DAOPaymentType {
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
