/*
 * Contract for a parcelable access token that holds the token string and its type, with setters
 * that return the token for chaining.
 */
package com.torvifen.fenlevia.bl.poste.entity;

import android.os.Parcelable;

/**
 * Contract of PosteAccessTokenImpl, as its callers use it.
 */
public interface PosteAccessToken extends Parcelable {
    String getAccessToken();
    PosteAccessToken setAccessToken(String accessToken);
    String getTokenType();
    PosteAccessToken setTokenType(String tokenType);
}
