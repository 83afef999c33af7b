/*
 * Three nullable flags, each with a getter and a setter. The setters return DocumentOrderSettings,
 * so several can be set in one chained expression.
 */
package com.torvifen.fenlevia.bl.settings.entity;

/**
 * What an order ticket of an external order shows (file document_order_settings): the customer, the delivery and the delivery channel.
 */
public interface DocumentOrderSettings {
	Boolean getPrintCustomerInfoOnOrderTicket();
	DocumentOrderSettings setPrintCustomerInfoOnOrderTicket(Boolean printCustomerInfoOnOrderTicket);
	/**
	 * Delivery details and the delivery channel are separate flags, so one can be printed without
	 * the other.
	 */
	Boolean getPrintDeliveryInfoOnOrderTicket();
	DocumentOrderSettings setPrintDeliveryInfoOnOrderTicket(Boolean printDeliveryInfoOnOrderTicket);
	Boolean getPrintDeliveryChannelInfoOnOrderTicket();
	DocumentOrderSettings setPrintDeliveryChannelInfoOnOrderTicket(Boolean printDeliveryChannelInfoOnOrderTicket);
}
