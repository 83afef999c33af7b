package com.torvifen.fenlevia.bl.risto.entity.enumeration;

/**
 * Document asked for when an order lock is released; the code names no value.
 */
public enum PaymentDocumentType {
}
