package com.torvifen.fenlevia.dal.items.entity.enumeration;

/**
 * Stored form of MovementType; mapped by constant name. The code names no value.
 */
public enum DAOMovementType {
}
