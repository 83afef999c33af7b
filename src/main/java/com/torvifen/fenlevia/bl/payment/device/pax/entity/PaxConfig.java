/*
 * Two nullable flags with setters that return the config for chaining; because it is Parcelable, a
 * config can be handed between components.
 */
package com.torvifen.fenlevia.bl.payment.device.pax.entity;

import android.os.Parcelable;

/**
 * Settings of a PAX card terminal, kept as JSON in the device config: test mode and whether the terminal prints its own receipt.
 */
public interface PaxConfig extends Parcelable {
	Boolean getTestMode();
	PaxConfig setTestMode(Boolean testMode);
	Boolean getPrintTicketOnPOS();
	PaxConfig setPrintTicketOnPOS(Boolean printTicketOnPOS);
}
