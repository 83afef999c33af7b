package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * External orders working day as the rest of the program sees it; ExternalOrdersWorkingDayImpl holds the data.
 */
public interface ExternalOrdersWorkingDay extends Parcelable {
}
