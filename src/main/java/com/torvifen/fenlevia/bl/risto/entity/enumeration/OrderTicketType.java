package com.torvifen.fenlevia.bl.risto.entity.enumeration;

/**
 * Kind of order ticket; a TALLON ticket is printed with the receipt.
 */
public enum OrderTicketType {
    /**
     * The only constant, so Enum.valueOf with any other name throws IllegalArgumentException.
     */
    TALLON
}
