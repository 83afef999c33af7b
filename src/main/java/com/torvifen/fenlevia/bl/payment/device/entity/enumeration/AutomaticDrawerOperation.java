/*
 * Two kinds of drawer request: a payment or a withdrawal.
 */
package com.torvifen.fenlevia.bl.payment.device.entity.enumeration;

/**
 * Operation asked of an automatic cash drawer.
 */
public enum AutomaticDrawerOperation {
	PAYMENT,
	WITHDRAWAL
}
