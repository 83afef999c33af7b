/*
 * Three constants returned by getFidelitySystem of DAOBill and DAOBillItem.
 */
package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of FidelitySystem, matched to it by constant name.
 */
public enum DAOFidelitySystem {
	FENLEVIA,
	DRAMELOR,
	WALLET
}
