package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * External orders delivery settings as the rest of the program sees it; ExternalOrdersDeliverySettingsImpl holds the data.
 */
public interface ExternalOrdersDeliverySettings extends Parcelable {
}
