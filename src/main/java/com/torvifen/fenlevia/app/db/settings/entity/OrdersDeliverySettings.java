/*
 * Reads the name and info text for other delivery of orders; this interface has no setters.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Orders delivery settings as the rest of the program sees it; OrdersDeliverySettingsImpl holds the data.
 */
public interface OrdersDeliverySettings extends Parcelable {
	String getOtherDeliveryName();
	String getOtherDeliveryInfo();
}
