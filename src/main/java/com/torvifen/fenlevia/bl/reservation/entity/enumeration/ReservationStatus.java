/*
 * Declares one constant, CONFIRMED; Enum.valueOf with any other name throws
 * IllegalArgumentException.
 */
package com.torvifen.fenlevia.bl.reservation.entity.enumeration;

/**
 * State of a reservation. CONFIRMED is the one the next-reservation query looks for; the others
 * come from the server.
 */
public enum ReservationStatus {
	CONFIRMED
}
