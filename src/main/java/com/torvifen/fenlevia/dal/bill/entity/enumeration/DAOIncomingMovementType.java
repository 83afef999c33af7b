package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of IncomingMovementType, matched to it by constant name.
 */
public enum DAOIncomingMovementType {
}
