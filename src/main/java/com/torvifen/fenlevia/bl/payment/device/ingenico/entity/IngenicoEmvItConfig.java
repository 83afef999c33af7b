/*
 * Contract for the terminal settings. Each property has a getter and a setter that returns the
 * config, so values can be set in one chained expression, and Parcelable lets the config travel
 * between components.
 */
package com.torvifen.fenlevia.bl.payment.device.ingenico.entity;

import android.os.Parcelable;

/**
 * Settings of an Ingenico card terminal, kept as JSON in the device config: where it answers, test mode and whether the terminal prints its own receipt.
 */
public interface IngenicoEmvItConfig extends Parcelable {
	String getAddress();
	IngenicoEmvItConfig setAddress(String address);
	Integer getPort();
	IngenicoEmvItConfig setPort(Integer port);
	Boolean getTestMode();
	IngenicoEmvItConfig setTestMode(Boolean testMode);
	Boolean getPrintTicketOnPOS();
	IngenicoEmvItConfig setPrintTicketOnPOS(Boolean printTicketOnPOS);
}
