/*
 * Four bare constants with no fields or methods, so a name and an ordinal are all each one
 * carries.
 */
package com.torvifen.fenlevia.dal.items.entity.enumeration;

/**
 * Stored form of BindingType; mapped by constant name.
 */
public enum DAOBindingType {
    GLOBAL,
    OPTIONAL,
    PRODUCTION,
    SUMMARY
}
