/*
 * Immutable model description: the constructor fixes every field, and each accessor returns one
 * field unchanged. Unlike the device entities, it has no parcel or JSON form of its own.
 */
package com.torvifen.fenlevia.bl.payment.device.entity.impl;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioModelDescription;

/**
 * A payment device model with the settings and payment types it has, as given to the constructor.
 */
public class AlroVioModelDescriptionImpl implements AlroVioModelDescription {
	/**
	 * Public but final, so the values can be read directly and never change after construction.
	 */
	public final String model;
	public final String description;
	/**
	 * Each flag is a primitive boolean, so it is always true or false.
	 */
	public final boolean ipAddress;
	public final boolean portAddress;
	public final boolean username;
	public final boolean password;
	public final boolean cash;
	public final boolean cashcard;
	public final boolean creditCard;
	public final boolean setup;
	public final boolean testMode;
	public final boolean printTicketOnPOS;

	/**
	 * Ten booleans follow the two strings in a fixed order that is easy to mix up. For example,
	 * new AlroVioModelDescriptionImpl(m, d, true, false, false, false, true, false, false, false,
	 * false, false) makes hasIpAddress and supportsCash true and every other flag false.
	 */
	public AlroVioModelDescriptionImpl(String model, String description, boolean ipAddress, boolean portAddress, boolean username, boolean password,
			boolean cash, boolean cashcard, boolean creditCard, boolean setup, boolean testMode, boolean printTicketOnPOS) {
		this.model = model;
		this.description = description;
		this.ipAddress = ipAddress;
		this.portAddress = portAddress;
		this.username = username;
		this.password = password;
		this.cash = cash;
		this.cashcard = cashcard;
		this.creditCard = creditCard;
		this.setup = setup;
		this.testMode = testMode;
		this.printTicketOnPOS = printTicketOnPOS;
	}

	@Override
	public String getModel() {
		return model;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public boolean hasIpAddress() {
		return ipAddress;
	}

	@Override
	public boolean hasPortAddress() {
		return portAddress;
	}

	@Override
	public boolean hasUsername() {
		return username;
	}

	@Override
	public boolean hasPassword() {
		return password;
	}

	@Override
	public boolean supportsCash() {
		return cash;
	}

	@Override
	public boolean supportsCashcard() {
		return cashcard;
	}

	@Override
	public boolean supportsCreditCard() {
		return creditCard;
	}

	@Override
	public boolean hasSetup() {
		return setup;
	}

	@Override
	public boolean hasTestMode() {
		return testMode;
	}

	@Override
	public boolean hasPrintTicketOnPOS() {
		return printTicketOnPOS;
	}
}
