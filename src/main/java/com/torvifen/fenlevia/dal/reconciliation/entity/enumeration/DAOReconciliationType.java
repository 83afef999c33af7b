/*
 * Renaming a constant here also breaks its by-name match with ReconciliationType.
 */
package com.torvifen.fenlevia.dal.reconciliation.entity.enumeration;

/**
 * Stored form of ReconciliationType, matched to it by constant name.
 */
public enum DAOReconciliationType {
	RT,
	RT_10,
	MF,
	NON_FISCAL,
	WORKSHIFT
}
