/*
 * Sets the default document numbering and sales mode ids for mobile commerce, and reads and writes
 * the name and info text shown for other delivery. All setters chain.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * External orders mobile commerce settings as the rest of the program sees it; ExternalOrdersMobileCommerceSettingsImpl holds the data.
 */
public interface ExternalOrdersMobileCommerceSettings extends Parcelable {
	ExternalOrdersMobileCommerceSettings setDefaultDocumentNumberingId(String defaultDocumentNumberingId);
	ExternalOrdersMobileCommerceSettings setDefaultSalesModeId(String defaultSalesModeId);
	/**
	 * Only the other delivery name and info have getters here; the two default ids can only be
	 * set.
	 */
	String getOtherDeliveryName();
	ExternalOrdersMobileCommerceSettings setOtherDeliveryName(String otherDeliveryName);
	String getOtherDeliveryInfo();
	ExternalOrdersMobileCommerceSettings setOtherDeliveryInfo(String otherDeliveryInfo);
}
