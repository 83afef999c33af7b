/*
 * Two states: the device answered, or it could not be reached.
 */
package com.torvifen.fenlevia.bl.payment.device.entity.enumeration;

/**
 * Whether a payment device answers.
 */
public enum AlroVioStatus {
	OK,
	OFF_LINE
}
