/*
 * Holds only an address, with a setter that returns the config for chaining.
 */
package com.torvifen.fenlevia.bl.payment.device.vne.entity;

import android.os.Parcelable;

/**
 * Connection settings of a VNE cash drawer, kept as JSON in the device config.
 */
public interface VNEConfig extends Parcelable {
	String getAddress();
	VNEConfig setAddress(String address);
}
