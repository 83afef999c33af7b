package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of Transporter, matched to it by constant name.
 */
public enum DAOTransporter {
}
