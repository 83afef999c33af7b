/*
 * Request payload carrying an order, a session token and the ecrLastUpdate date. Each setter
 * returns the body for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Contract of OrderRequestBodyImpl, as its callers use it.
 */
public interface OrderRequestBody extends Parcelable {
    Date getEcrLastUpdate();
    OrderRequestBody setEcrLastUpdate(Date pEcrLastUpdate);
    Order getOrder();
    OrderRequestBody setOrder(Order pOrder);
    String getToken();
    OrderRequestBody setToken(String pToken);
}
