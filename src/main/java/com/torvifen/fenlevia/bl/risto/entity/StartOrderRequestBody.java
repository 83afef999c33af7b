/*
 * Request payload naming an order through idOrder and a course number, with a session token.
 * Setters chain.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of StartOrderRequestBodyImpl, as its callers use it.
 */
public interface StartOrderRequestBody extends Parcelable {
    String getToken();
    StartOrderRequestBody setToken(String token);
    String getIdOrder();
    StartOrderRequestBody setIdOrder(String idOrder);
    Integer getCourse();
    StartOrderRequestBody setCourse(Integer course);
}
