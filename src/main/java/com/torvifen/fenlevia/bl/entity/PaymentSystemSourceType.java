/*
 * Renaming a constant changes the names a TSPAY custom payment list would hold.
 */
package com.torvifen.fenlevia.bl.entity;

/**
 * Funding source accepted by a payment system (TSPAY custom payments carry a list of their names).
 */
public enum PaymentSystemSourceType {
	CREDIT_CARD,
	PAYPAL
}
