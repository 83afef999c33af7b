/*
 * Three bare constants in this order, so their ordinals are POSITIVE 0, NEGATIVE 1 and NEUTRAL 2.
 */
package com.torvifen.fenlevia.dal.items.entity.enumeration;

/**
 * Stored form of the option value sign; mapped onto the business ValueType by constant name.
 */
public enum ValueType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
