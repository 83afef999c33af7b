/*
 * Four constants returned by DAOBillItem.getVariationType; the enum has no fields.
 */
package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of VariationType, matched to it by constant name.
 */
public enum DAOVariationType {
	CUSTOMER,
	ORGANIZATION,
	FIDELITY_CIRCUIT,
	ROUNDING
}
