/*
 * Seven constants, from SCHEDULED to SDI_TIMEOUT, with no fields or methods.
 */
package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of SdiStatus, matched to it by constant name.
 */
public enum DAOSdiStatus {
	SCHEDULED,
	IN_PROGRESS,
	WAITING_FOR_RESPONSE,
	SUCCESS,
	REJECTED_FROM_SDI,
	REJECTED_FROM_AGYO,
	SDI_TIMEOUT
}
