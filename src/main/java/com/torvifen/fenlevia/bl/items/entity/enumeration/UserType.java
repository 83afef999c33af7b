/*
 * Single constant, so every non-null UserType value equals USER_APP.
 */
package com.torvifen.fenlevia.bl.items.entity.enumeration;

/**
 * Kind of user that made a stock movement or a bill; the code names only USER_APP, the default of the
 * userType columns.
 */
public enum UserType {
    USER_APP
}
