/*
 * Configures delivery for external orders: flags for pick up, shipping and other delivery, and
 * shipping limits given as Integer distance and average time. It also holds national and foreign
 * fees and a free-shipping threshold as BigDecimal, and the department id used for the shipping
 * fee. Every method is a setter returning the interface.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * External orders delivery settings as the rest of the program sees it; ExternalOrdersDeliverySettingsImpl holds the data.
 */
public interface ExternalOrdersDeliverySettings extends Parcelable {
	ExternalOrdersDeliverySettings setPickUpEnabled(Boolean pickUpEnabled);
	ExternalOrdersDeliverySettings setShippingEnabled(Boolean shippingEnabled);
	/**
	 * Distance and time are Integer, not int, so each can be left null.
	 */
	ExternalOrdersDeliverySettings setShippingMaxDistance(Integer shippingMaxDistance);
	ExternalOrdersDeliverySettings setShippingAverageTime(Integer shippingAverageTime);
	ExternalOrdersDeliverySettings setNationalShippingFee(BigDecimal nationalShippingFee);
	ExternalOrdersDeliverySettings setForeignShippingFee(BigDecimal foreignShippingFee);
	ExternalOrdersDeliverySettings setShippingFeeDepartmentId(String shippingFeeDepartmentId);
	ExternalOrdersDeliverySettings setOtherDeliveryEnabled(Boolean otherDeliveryEnabled);
	ExternalOrdersDeliverySettings setFreeShippingThreshold(BigDecimal freeShippingThreshold);
}
