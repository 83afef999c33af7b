package com.torvifen.fenlevia.bl.reservation.entity.enumeration;

/**
 * State of the penalty of a reservation whose guests did not come. The values come from the server; none is named by the code.
 */
public enum NoShowStatus {
}
