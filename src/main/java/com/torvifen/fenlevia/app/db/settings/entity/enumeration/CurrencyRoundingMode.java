package com.torvifen.fenlevia.app.db.settings.entity.enumeration;

/**
 * How amounts in an additional currency are rounded. The values come from the server; none is named by the code.
 */
public enum CurrencyRoundingMode {
}
