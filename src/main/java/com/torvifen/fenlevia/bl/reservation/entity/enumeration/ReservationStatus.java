package com.torvifen.fenlevia.bl.reservation.entity.enumeration;

/**
 * State of a reservation. The values come from the server; none is named by the code.
 */
public enum ReservationStatus {
}
