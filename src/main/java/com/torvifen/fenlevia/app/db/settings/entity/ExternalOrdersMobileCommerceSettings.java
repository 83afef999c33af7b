package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * External orders mobile commerce settings as the rest of the program sees it; ExternalOrdersMobileCommerceSettingsImpl holds the data.
 */
public interface ExternalOrdersMobileCommerceSettings extends Parcelable {
	String getOtherDeliveryName();
	String getOtherDeliveryInfo();
}
