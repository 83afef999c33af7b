package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * External orders settings value as the rest of the program sees it; ExternalOrdersSettingsValueImpl holds the data.
 */
public interface ExternalOrdersSettingsValue extends Parcelable {
	Long getIdSalesPoint();
	ExternalOrdersMobileCommerceSettings getMobileCommerce();
}
