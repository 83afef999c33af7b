package com.torvifen.fenlevia.bl.risto.entity.enumeration;

/**
 * Status of the order tickets of an order; stored as the constant name.
 */
public enum OrderTicketStatus {
    /**
     * The only constant; renaming it breaks values stored under the old name.
     */
    PROCESSED
}
