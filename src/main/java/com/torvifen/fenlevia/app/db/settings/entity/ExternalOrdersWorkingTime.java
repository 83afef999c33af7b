package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * External orders working time as the rest of the program sees it; ExternalOrdersWorkingTimeImpl holds the data.
 */
public interface ExternalOrdersWorkingTime extends Parcelable {
}
