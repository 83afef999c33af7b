/*
 * A two-valued enum stored as deliveryMode by DocumentOrderImpl and DocumentOrderFilterImpl.
 */
package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * How an external order reaches the customer.
 */
public enum DeliveryMode {
	DELIVERY,
	PICKUP
}
