/*
 * ordinal() follows declaration order: POSITIVE 0, NEGATIVE 1, NEUTRAL 2.
 */
package com.torvifen.fenlevia.bl.items.entity.enumeration;

/**
 * Sign of an option value: it adds to the item, takes something away, or is neither.
 */
public enum ValueType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
