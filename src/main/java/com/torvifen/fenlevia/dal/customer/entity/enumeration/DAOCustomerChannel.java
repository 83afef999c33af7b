package com.torvifen.fenlevia.dal.customer.entity.enumeration;

/**
 * Stored form of CustomerChannel, matched to it by constant name.
 */
public enum DAOCustomerChannel {
}
