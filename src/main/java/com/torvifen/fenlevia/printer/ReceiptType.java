/*
 * Plain constants with no fields; the two anonymous kinds differ only in which printer form they
 * select.
 */
package com.torvifen.fenlevia.printer;

/**
 * How a receipt reaches the customer: printed on paper, sent by e-mail, or as an anonymous e-receipt (a QR code or link, in the two forms that fiscal printers offer).
 */
public enum ReceiptType {
	PAPER,
	EMAIL,
	ANONYMOUS_TYPE_1,
	ANONYMOUS_TYPE_2
}
