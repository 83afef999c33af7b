/*
 * Order statuses. Since they are stored by constant name, renaming a constant breaks values saved
 * under the old name.
 */
package com.torvifen.fenlevia.bl.risto.entity.enumeration;

/**
 * Status of a table order; stored on the order as the constant name.
 */
public enum OrderStatus {
    WAITING_FOR_ORDER,
    SERVED,
    NO_SEGUE,
    WAITING_FOR_BILL
}
