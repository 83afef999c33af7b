package com.torvifen.fenlevia.bl.risto.entity.enumeration;

/**
 * Operation an order lock was taken for; values come from the cash register, the code names none.
 */
public enum LockOperation {
}
