/*
 * A plain enum of seven constants, with no fields, constructors or methods.
 */
package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * State of an electronic invoice at the exchange system (SDI).
 */
public enum SdiStatus {
	SCHEDULED,
	IN_PROGRESS,
	WAITING_FOR_RESPONSE,
	SUCCESS,
	REJECTED_FROM_SDI,
	REJECTED_FROM_AGYO,
	SDI_TIMEOUT
}
