package com.torvifen.fenlevia.bl.items.entity.enumeration;

/**
 * Kind of user that made a stock movement or a bill; values come from the stored data, the code names none.
 */
public enum UserType {
}
