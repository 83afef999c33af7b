/*
 * Declares one movement kind, the only non-null type a points transaction can hold.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.enumeration;

/**
 * Kind of movement on a fidelity points account.
 */
public enum FidelityPointsTransactionType {
	ACHIEVEMENT
}
