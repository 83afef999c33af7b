package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * Kind of outgoing stock movement. The values come from the server; none is named by the code.
 */
public enum OutgoingMovementType {
}
