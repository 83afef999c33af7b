package com.torvifen.fenlevia.bl.reservation.entity.enumeration;

/**
 * How a reservation shift repeats. The values come from the server; none is named by the code.
 */
public enum ShiftRepetitionType {
}
