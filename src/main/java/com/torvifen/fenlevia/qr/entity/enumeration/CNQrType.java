/*
 * Enumerates the kinds a CNQr header can declare as its type, with UNKNOWN declared first and
 * FIDELITY last.
 */
package com.torvifen.fenlevia.qr.entity.enumeration;

/**
 * What a scanned QR code stands for: an app promotion, a customer's app device, a gift receipt,
 * a bill to pay remotely, an order, an organization's invoicing details or a fidelity card.
 */
public enum CNQrType {
	UNKNOWN,
	APPPROMO,
	APPCUSTOMERDEVICE,
	GIFTRECEIPT,
	REMOTEPAY,
	ORDER,
	ORGANIZATION,
	FIDELITY
}
