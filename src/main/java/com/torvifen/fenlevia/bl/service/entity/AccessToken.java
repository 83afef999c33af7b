/*
 * Parcelable read-only view of a token string together with its Account.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

/**
 * Access token as the rest of the program sees it; AccessTokenImpl holds the data.
 */
public interface AccessToken extends Parcelable {
	String getToken();
	Account getAccount();
}
