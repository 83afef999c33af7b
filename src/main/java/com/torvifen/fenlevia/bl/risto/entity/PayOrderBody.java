/*
 * Request payload pairing a session token with the Order to pay. Setters chain.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of PayOrderBodyImpl, as its callers use it.
 */
public interface PayOrderBody extends Parcelable {
    String getToken();
    PayOrderBody setToken(String token);
    Order getOrder();
    PayOrderBody setOrder(Order order);
}
