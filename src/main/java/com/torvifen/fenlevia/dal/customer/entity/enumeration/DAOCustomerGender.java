package com.torvifen.fenlevia.dal.customer.entity.enumeration;

/**
 * Stored form of CustomerGender, matched to it by constant name.
 */
public enum DAOCustomerGender {
}
