package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Debit cards prefix as the rest of the program sees it; DebitCardsPrefixImpl holds the data.
 */
public interface DebitCardsPrefix extends Parcelable {
}
