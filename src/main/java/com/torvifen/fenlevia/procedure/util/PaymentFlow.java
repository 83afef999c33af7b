/*
 * Holds a single constant, PAX_PAY_DESK, so any switch over this enum has one case.
 */
package com.torvifen.fenlevia.procedure.util;

/**
 * The ways a bill's payment is taken outside the kiosk's own devices.
 */
public enum PaymentFlow {
    PAX_PAY_DESK
}
