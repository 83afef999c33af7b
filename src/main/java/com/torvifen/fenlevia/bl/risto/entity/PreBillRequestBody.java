/*
 * Request payload pairing a session token with an Order. It has the same shape as PayOrderBody.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of PreBillRequestBodyImpl, as its callers use it.
 */
public interface PreBillRequestBody extends Parcelable {
    String getToken();
    PreBillRequestBody setToken(String token);
    Order getOrder();
    PreBillRequestBody setOrder(Order order);
}
