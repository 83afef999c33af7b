package com.torvifen.fenlevia.dal.reservation.entity.enumeration;

/**
 * Stored type of a reservation question; mirrors ReservationQuestionType.
 */
public enum DAOReservationQuestionType {
}
