package com.torvifen.fenlevia.bl.reservation.entity.enumeration;

/**
 * Kind of answer a reservation question takes. The values come from the server; none is named by the code.
 */
public enum ReservationQuestionType {
}
