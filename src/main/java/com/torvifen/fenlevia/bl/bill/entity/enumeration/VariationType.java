/*
 * A plain enum of four constants, with no fields or methods.
 */
package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * What a price variation on a bill comes from.
 */
public enum VariationType {
	CUSTOMER,
	ORGANIZATION,
	FIDELITY_CIRCUIT,
	ROUNDING
}
