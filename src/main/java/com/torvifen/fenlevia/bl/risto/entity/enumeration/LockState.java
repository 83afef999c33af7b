package com.torvifen.fenlevia.bl.risto.entity.enumeration;

/**
 * State of an order lock; values come from the cash register, the code names none.
 */
public enum LockState {
}
