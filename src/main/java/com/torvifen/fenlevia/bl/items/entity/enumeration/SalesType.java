/*
 * Two sales kinds, so a switch over this enum covers exactly two cases.
 */
package com.torvifen.fenlevia.bl.items.entity.enumeration;

/**
 * What a department sells: goods or services.
 */
public enum SalesType {
    GOODS,
    SERVICES
}
