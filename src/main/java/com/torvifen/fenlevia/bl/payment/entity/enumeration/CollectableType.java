/*
 * Declares three constants; the two uncollected ones differ only by goods versus services.
 */
package com.torvifen.fenlevia.bl.payment.entity.enumeration;

/**
 * Whether a custom payment collects the amount now or leaves goods or services unpaid.
 */
public enum CollectableType {
	COLLECTED,
	UNCOLLECTED_GOODS,
	UNCOLLECTED_SERVICES
}
