package com.torvifen.fenlevia.bl.items.entity.enumeration;

/**
 * Kind of stock movement; values come from the stored data, the code names none.
 */
public enum MovementType {
}
