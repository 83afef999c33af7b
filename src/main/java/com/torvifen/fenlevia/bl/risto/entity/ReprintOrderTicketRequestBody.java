/*
 * Request payload that names one order through idOrder and carries a session token. Setters chain.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of ReprintOrderTicketRequestBodyImpl, as its callers use it.
 */
public interface ReprintOrderTicketRequestBody extends Parcelable {
    String getIdOrder();
    ReprintOrderTicketRequestBody setIdOrder(String idOrder);
    String getToken();
    ReprintOrderTicketRequestBody setToken(String token);
}
