package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * Kind of incoming stock movement. The values come from the server; none is named by the code.
 */
public enum IncomingMovementType {
}
