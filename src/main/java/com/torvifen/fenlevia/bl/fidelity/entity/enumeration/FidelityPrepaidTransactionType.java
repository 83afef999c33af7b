/*
 * Declares only SALE, the sole non-null type a prepaid transaction can have.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.enumeration;

/**
 * Kind of movement on a prepaid fidelity account.
 */
public enum FidelityPrepaidTransactionType {
	SALE
}
