/*
 * A single-constant enum held in DocumentOrderImpl.prepaymentStatus, where null is the only other
 * possible value.
 */
package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * State of the prepayment of an external order.
 */
public enum PrepaymentStatus {
	PAYED
}
