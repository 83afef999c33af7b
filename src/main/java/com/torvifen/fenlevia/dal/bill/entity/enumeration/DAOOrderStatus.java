package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of OrderStatus, matched to it by constant name.
 */
public enum DAOOrderStatus {
}
