/*
 * A single bare constant, so USER_APP always has ordinal 0.
 */
package com.torvifen.fenlevia.dal.items.entity.enumeration;

/**
 * Stored form of UserType; mapped by constant name. The code names only USER_APP.
 */
public enum DAOUserType {
    USER_APP
}
