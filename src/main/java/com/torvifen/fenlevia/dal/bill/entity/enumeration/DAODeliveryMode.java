/*
 * Two values, DELIVERY or PICKUP, returned by DAODocumentOrder.getDeliveryMode.
 */
package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of DeliveryMode, matched to it by constant name.
 */
public enum DAODeliveryMode {
	DELIVERY,
	PICKUP
}
