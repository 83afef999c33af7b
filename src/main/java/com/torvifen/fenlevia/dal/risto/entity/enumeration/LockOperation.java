package com.torvifen.fenlevia.dal.risto.entity.enumeration;

/**
 * Stored form of the order lock operation; mapped by constant name. The code names no value.
 */
public enum LockOperation {
}
