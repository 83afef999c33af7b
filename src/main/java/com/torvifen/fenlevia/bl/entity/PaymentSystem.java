/*
 * Renaming a constant changes the name a custom payment would hold for it.
 */
package com.torvifen.fenlevia.bl.entity;

/**
 * External system behind an app custom payment (CustomPayment.getPaymentSystem() holds its name).
 */
public enum PaymentSystem {
	SATISPAY,
	TSPAY,
	COVERFLEX
}
