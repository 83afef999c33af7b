package com.torvifen.fenlevia.app.db.settings.entity.enumeration;

/**
 * Payment accepted for external orders. The values come from the server; none is named by the code.
 */
public enum ExternalOrdersPaymentType {
}
