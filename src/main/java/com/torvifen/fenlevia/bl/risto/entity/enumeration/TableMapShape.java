package com.torvifen.fenlevia.bl.risto.entity.enumeration;

/**
 * Shape of a table on a room map; values come from the synced data, the code names none.
 */
public enum TableMapShape {
}
