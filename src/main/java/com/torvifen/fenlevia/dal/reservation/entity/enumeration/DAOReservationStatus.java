/*
 * Only CONFIRMED is declared, and parcels carry it by constant name.
 */
package com.torvifen.fenlevia.dal.reservation.entity.enumeration;

/**
 * Stored status of a reservation; mirrors ReservationStatus (the next-reservation query reads CONFIRMED).
 */
public enum DAOReservationStatus {
    CONFIRMED
}
