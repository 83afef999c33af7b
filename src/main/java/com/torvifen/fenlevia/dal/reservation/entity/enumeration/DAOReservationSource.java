package com.torvifen.fenlevia.dal.reservation.entity.enumeration;

/**
 * Stored source of a reservation; mirrors ReservationSource.
 */
public enum DAOReservationSource {
}
