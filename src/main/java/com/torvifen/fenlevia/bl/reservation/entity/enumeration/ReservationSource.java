package com.torvifen.fenlevia.bl.reservation.entity.enumeration;

/**
 * Where a reservation was made. The values come from the server; none is named by the code.
 */
public enum ReservationSource {
}
