package com.torvifen.fenlevia.dal.reservation.entity.enumeration;

/**
 * Stored repetition of a shift; mirrors ShiftRepetitionType.
 */
public enum DAOShiftRepetitionType {
}
