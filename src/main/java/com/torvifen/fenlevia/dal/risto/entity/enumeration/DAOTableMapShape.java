package com.torvifen.fenlevia.dal.risto.entity.enumeration;

/**
 * Stored form of TableMapShape; mapped by constant name. The code names no value.
 */
public enum DAOTableMapShape {
}
