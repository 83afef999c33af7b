package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of OutgoingMovementType, matched to it by constant name.
 */
public enum DAOOutgoingMovementType {
}
