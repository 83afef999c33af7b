/*
 * Holds the two values a printer returns and exposes them through getters only, although both
 * fields stay public and can be assigned directly.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import com.torvifen.fenlevia.bl.reconciliation.entity.PrinterReconciliationResponse;

/**
 * What a fiscal printer reports after printing a reconciliation (daily closing): the closing
 * number and the printer's serial number.
 */
public class PrinterReconciliationResponseImpl implements PrinterReconciliationResponse {
	public Long reconciliationNumber;
	public String serialNumber;

	/**
	 * Leaves both fields null until they are assigned directly.
	 */
	public PrinterReconciliationResponseImpl() {
	}

	/**
	 * Stores both values as given, null included; nothing here checks them.
	 */
	public PrinterReconciliationResponseImpl(Long reconciliationNumber, String serialNumber) {
		this.reconciliationNumber = reconciliationNumber;
		this.serialNumber = serialNumber;
	}

	@Override
	public Long getReconciliationNumber() {
		return reconciliationNumber;
	}

	@Override
	public String getSerialNumber() {
		return serialNumber;
	}
}
