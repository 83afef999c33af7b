/*
 * Holds an address and a port, each with a setter that returns the config for chaining. It is
 * Parcelable, so it can pass between components.
 */
package com.torvifen.fenlevia.bl.payment.device.quanenex.entity;

import android.os.Parcelable;

/**
 * Connection settings of a Quanenex cash drawer, kept as JSON in the device config.
 */
public interface QuanenexConfig extends Parcelable {
	String getAddress();
	QuanenexConfig setAddress(String address);
	Integer getPort();
	QuanenexConfig setPort(Integer port);
}
