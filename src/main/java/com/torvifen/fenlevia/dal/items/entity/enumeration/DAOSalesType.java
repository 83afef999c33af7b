/*
 * Two bare constants; a name and an ordinal, 0 or 1, are all each one carries.
 */
package com.torvifen.fenlevia.dal.items.entity.enumeration;

/**
 * Stored form of SalesType; the two are mapped onto each other by constant name.
 */
public enum DAOSalesType {
    GOODS,
    SERVICES
}
