/*
 * Three stored states: one collected, and two uncollected for goods or services.
 */
package com.torvifen.fenlevia.dal.payment.entity.enumeration;

/**
 * Stored collectable type of a custom payment; mirrors CollectableType.
 */
public enum DAOCollectableType {
    COLLECTED,
    UNCOLLECTED_GOODS,
    UNCOLLECTED_SERVICES
}
