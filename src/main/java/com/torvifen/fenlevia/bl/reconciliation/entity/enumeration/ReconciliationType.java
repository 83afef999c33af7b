/*
 * Five plain constants with no fields or methods; their order fixes each ordinal().
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.enumeration;

/**
 * The device or procedure a reconciliation (daily closing) was made on.
 */
public enum ReconciliationType {
	RT,
	RT_10,
	MF,
	NON_FISCAL,
	WORKSHIFT
}
