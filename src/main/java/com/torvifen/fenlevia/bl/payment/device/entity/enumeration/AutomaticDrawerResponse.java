/*
 * Five outcomes; NOT_ENOUGH_CHANGE is kept apart from a general FAILURE.
 */
package com.torvifen.fenlevia.bl.payment.device.entity.enumeration;

/**
 * Outcome of an operation on an automatic cash drawer.
 */
public enum AutomaticDrawerResponse {
	OK,
	FAILURE,
	CANCELED,
	OFF_LINE,
	NOT_ENOUGH_CHANGE
}
