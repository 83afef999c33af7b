/*
 * Describes one debit card prefix with an enabled flag, the prefix string and a BigDecimal buy
 * limit, set through setters that chain.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Debit cards prefix as the rest of the program sees it; DebitCardsPrefixImpl holds the data.
 */
public interface DebitCardsPrefix extends Parcelable {
	DebitCardsPrefix setEnabled(Boolean enabled);
	DebitCardsPrefix setPrefix(String prefix);
	DebitCardsPrefix setBuyLimit(BigDecimal buyLimit);
}
