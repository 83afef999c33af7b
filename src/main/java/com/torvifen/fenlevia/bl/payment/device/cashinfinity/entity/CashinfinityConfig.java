/*
 * Contract for the address and port of a Cashinfinity drawer; each setter returns the config for
 * chaining.
 */
package com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity;

import android.os.Parcelable;

/**
 * Connection settings of a Cashinfinity (Glory) cash drawer, kept as JSON in the device config.
 */
public interface CashinfinityConfig extends Parcelable {
	String getAddress();
	CashinfinityConfig setAddress(String address);
	Integer getPort();
	CashinfinityConfig setPort(Integer port);
}
