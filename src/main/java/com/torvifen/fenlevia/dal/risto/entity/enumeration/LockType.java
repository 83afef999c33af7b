package com.torvifen.fenlevia.dal.risto.entity.enumeration;

/**
 * Stored form of the order lock type; mapped by constant name. The code names no value.
 */
public enum LockType {
}
