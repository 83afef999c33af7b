/*
 * Contract for the single address setting of a Cashmatic drawer; setAddress returns the config for
 * chaining.
 */
package com.torvifen.fenlevia.bl.payment.device.cashmatic.entity;

import android.os.Parcelable;

/**
 * Connection settings of a Cashmatic cash drawer, kept as JSON in the device config.
 */
public interface CashmaticConfig extends Parcelable {
	String getAddress();
	CashmaticConfig setAddress(String address);
}
