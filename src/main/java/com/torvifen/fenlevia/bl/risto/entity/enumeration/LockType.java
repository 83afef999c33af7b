package com.torvifen.fenlevia.bl.risto.entity.enumeration;

/**
 * Kind of order lock; values come from the cash register, the code names none.
 */
public enum LockType {
}
