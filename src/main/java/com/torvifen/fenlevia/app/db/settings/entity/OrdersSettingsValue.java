/*
 * Reads the orders sales point id and its OrdersDeliverySettings block; this interface is
 * read-only.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

/**
 * Orders settings value as the rest of the program sees it; OrdersSettingsValueImpl holds the data.
 */
public interface OrdersSettingsValue extends Parcelable {
	Long getIdSalesPoint();
	OrdersDeliverySettings getDelivery();
}
