/*
 * A mutable holder for the three order-ticket flags, with public boxed fields that start null.
 * Each getter and setter pair carries the same JSONElement key, which equals the field name. Each
 * setter returns this, so the flags can be set in one chained expression.
 */
package com.torvifen.fenlevia.bl.settings.entity.impl;

import com.torvifen.fenlevia.bl.settings.entity.DocumentOrderSettings;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Order ticket options for document orders, stored as JSON in the document_order_settings file; a null field takes its default in AppConfigManager.
 */
public class DocumentOrderSettingsImpl implements DocumentOrderSettings {
	public Boolean printCustomerInfoOnOrderTicket;
	public Boolean printDeliveryInfoOnOrderTicket;
	public Boolean printDeliveryChannelInfoOnOrderTicket;

	/**
	 * Builds an instance with every flag null; no default is chosen here.
	 */
	public DocumentOrderSettingsImpl() {
	}

	@Override
	@JSONElement(name = "printCustomerInfoOnOrderTicket", type = Boolean.class)
	public Boolean getPrintCustomerInfoOnOrderTicket() {
		return printCustomerInfoOnOrderTicket;
	}

	@Override
	@JSONElement(name = "printCustomerInfoOnOrderTicket", type = Boolean.class)
	public DocumentOrderSettings setPrintCustomerInfoOnOrderTicket(Boolean printCustomerInfoOnOrderTicket) {
		this.printCustomerInfoOnOrderTicket = printCustomerInfoOnOrderTicket;
		return this;
	}

	@Override
	@JSONElement(name = "printDeliveryInfoOnOrderTicket", type = Boolean.class)
	public Boolean getPrintDeliveryInfoOnOrderTicket() {
		return printDeliveryInfoOnOrderTicket;
	}

	@Override
	@JSONElement(name = "printDeliveryInfoOnOrderTicket", type = Boolean.class)
	public DocumentOrderSettings setPrintDeliveryInfoOnOrderTicket(Boolean printDeliveryInfoOnOrderTicket) {
		this.printDeliveryInfoOnOrderTicket = printDeliveryInfoOnOrderTicket;
		return this;
	}

	@Override
	@JSONElement(name = "printDeliveryChannelInfoOnOrderTicket", type = Boolean.class)
	public Boolean getPrintDeliveryChannelInfoOnOrderTicket() {
		return printDeliveryChannelInfoOnOrderTicket;
	}

	/**
	 * The annotation key must stay equal to the getter's, so that both refer to the same JSON key.
	 */
	@Override
	@JSONElement(name = "printDeliveryChannelInfoOnOrderTicket", type = Boolean.class)
	public DocumentOrderSettings setPrintDeliveryChannelInfoOnOrderTicket(Boolean printDeliveryChannelInfoOnOrderTicket) {
		this.printDeliveryChannelInfoOnOrderTicket = printDeliveryChannelInfoOnOrderTicket;
		return this;
	}
}
