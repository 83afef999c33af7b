/*
 * Each setter returns the config itself, so the three connection values can be set in one chain.
 * Parcelable lets the settings pass between components.
 */
package com.torvifen.fenlevia.bl.payment.device.midenix.entity;

import android.os.Parcelable;

/**
 * Connection settings of a MideNix cash drawer, kept as JSON in the device config.
 */
public interface MideNixConfig extends Parcelable {
	String getAddress();
	MideNixConfig setAddress(String address);
	String getUsername();
	MideNixConfig setUsername(String username);
	String getPassword();
	MideNixConfig setPassword(String password);
}
