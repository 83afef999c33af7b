/*
 * Holds the debit card switches, a list of DebitCardsPrefix entries and a BigDecimal buy limit for
 * custom cards. Every method is a setter that returns the interface for chaining.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Debit cards setting as the rest of the program sees it; DebitCardsSettingImpl holds the data.
 */
public interface DebitCardsSetting extends Parcelable {
	DebitCardsSetting setDebitCardsEnabled(Boolean debitCardsEnabled);
	DebitCardsSetting setPrefixedCardsEnabled(Boolean prefixedCardsEnabled);
	DebitCardsSetting setPrefixes(List<DebitCardsPrefix> prefixes);
	DebitCardsSetting setCustomCardsBuyLimit(BigDecimal customCardsBuyLimit);
}
