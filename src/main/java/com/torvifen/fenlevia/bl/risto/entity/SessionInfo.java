/*
 * A session as a Parcelable: token, user id and expiration date. Setters chain.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Contract of SessionInfoImpl, as its callers use it.
 */
public interface SessionInfo extends Parcelable {
    Date getExpirationDate();
    String getToken();
    String getUserId();
    SessionInfo setExpirationDate(Date pExpirationDate);
    SessionInfo setToken(String pToken);
    SessionInfo setUserId(String pUserId);
}
