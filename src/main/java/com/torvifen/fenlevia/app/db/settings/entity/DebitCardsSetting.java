package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Debit cards setting as the rest of the program sees it; DebitCardsSettingImpl holds the data.
 */
public interface DebitCardsSetting extends Parcelable {
}
