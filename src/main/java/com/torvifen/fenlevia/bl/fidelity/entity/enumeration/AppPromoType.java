/*
 * Declares three promo kinds; their order fixes each constant's ordinal().
 */
package com.torvifen.fenlevia.bl.fidelity.entity.enumeration;

/**
 * Kind of promo offered through the fidelity app.
 */
public enum AppPromoType {
	BILL_DISCOUNT,
	BILLITEM_DISCOUNT,
	FREE
}
