package com.torvifen.fenlevia.dal.bill.entity.enumeration;

/**
 * Stored form of ExternalChannel, matched to it by constant name.
 */
public enum DAOExternalChannel {
}
