/*
 * A parcelable pair of account name and password; setPassword returns a Credentials, so calls can
 * be chained.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

/**
 * Credentials as the rest of the program sees it; CredentialsImpl holds the data.
 */
public interface Credentials extends Parcelable {
	String getAccount();
	String getPassword();
	Credentials setPassword(String password);
}
