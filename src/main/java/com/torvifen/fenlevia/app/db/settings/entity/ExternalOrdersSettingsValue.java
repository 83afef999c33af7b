/*
 * Gathers the external orders settings: account and sales point ids, a delivery block, working
 * days, order time and amount rules, accepted payments, workflow and mobile commerce blocks, and
 * the working time slot size. It nests the other ExternalOrders interfaces and is itself
 * Parcelable, so the whole tree travels together.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * External orders settings value as the rest of the program sees it; ExternalOrdersSettingsValueImpl holds the data.
 */
public interface ExternalOrdersSettingsValue extends Parcelable {
	ExternalOrdersSettingsValue setIdAccount(Long idAccount);
	Long getIdSalesPoint();
	ExternalOrdersSettingsValue setIdSalesPoint(Long idSalesPoint);
	/**
	 * The nested blocks are themselves Parcelable interfaces, so a value built here can be
	 * parcelled as a whole.
	 */
	ExternalOrdersSettingsValue setDelivery(ExternalOrdersDeliverySettings delivery);
	ExternalOrdersSettingsValue setWorkingDays(List<ExternalOrdersWorkingDay> workingDays);
	ExternalOrdersSettingsValue setOrderTimeRequired(Boolean orderTimeRequired);
	ExternalOrdersSettingsValue setMinimumOrderProcessingTime(Integer minimumOrderProcessingTime);
	ExternalOrdersSettingsValue setMinimumAmountAllowed(BigDecimal minimumAmountAllowed);
	ExternalOrdersSettingsValue setAcceptedPayments(List<ExternalOrdersPayment> acceptedPayments);
	ExternalOrdersSettingsValue setWorkflowSettings(ExternalOrdersWorkflowSettings workflowSettings);
	/**
	 * Only the sales point id and the mobile commerce block have getters; everything else is
	 * set-only through this interface.
	 */
	ExternalOrdersMobileCommerceSettings getMobileCommerce();
	ExternalOrdersSettingsValue setMobileCommerce(ExternalOrdersMobileCommerceSettings mobileCommerce);
	ExternalOrdersSettingsValue setWorkingTimeSlotSize(Integer workingTimeSlotSize);
}
