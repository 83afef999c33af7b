/*
 * Parcelable account view with id, code, password, reseller manager and currency; only the
 * password and the reseller manager have setters, each returning the account.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

/**
 * Account as the rest of the program sees it; AccountImpl holds the data.
 */
public interface Account extends Parcelable {
	Long getId();
	String getCode();
	String getPassword();
	Reseller getResellerManager();
	Currency getCurrency();
	Account setPassword(String password);
	Account setResellerManager(Reseller resellerManager);
}
