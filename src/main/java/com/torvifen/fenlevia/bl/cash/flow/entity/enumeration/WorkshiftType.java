/*
 * Only two modes exist, and DISABLED is the one where no shift is kept.
 */
package com.torvifen.fenlevia.bl.cash.flow.entity.enumeration;

/**
 * How work shifts are kept at the sales point: not at all, or with an opening deposit and a manual reading of the cash.
 */
public enum WorkshiftType {
	DISABLED,
	WITH_DEPOSIT_AND_MANUAL_READING
}
